/*
 * Looks up a scanned QR code and hands the full enveloped response to an InspireLoadView.
 * setQrCode must be called before loadScanResult, which reads the qrCode field. No code check
 * happens here: a non-200 envelope reaches onLoaded just like a success, so the view must read the
 * code itself.
 */
package com.pribenix.taipinghuihui.ui.event.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.MiscTicketBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.excitation.view.InspireLoadView;

public class ScanCodePresenter {
    public String qrCode;
    public InspireLoadView view;

    public ScanCodePresenter(InspireLoadView view) {
        this.view = view;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void loadScanResult(boolean refresh) {
        HttpUtil.getInstance().getMainApi().scanTicket(qrCode)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<MiscTicketBean>>() {
                    @Override
                    public void onNext(ResponseBean<MiscTicketBean> miscTicketBeanResponseBean) {
                        view.onLoaded(miscTicketBeanResponseBean);
                    }
                });
    }
}
