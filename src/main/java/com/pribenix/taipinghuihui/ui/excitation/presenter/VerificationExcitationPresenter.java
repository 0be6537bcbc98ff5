/*
 * Checks a code set through setCode against getInspireCode and hands the raw response to an
 * InspireActionView. setCode must come before verifyCode, and a null or empty code stops with a
 * toast and sends nothing.
 */
package com.pribenix.taipinghuihui.ui.excitation.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.excitation.view.InspireActionView;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

public class VerificationExcitationPresenter {
    public String code;
    public InspireActionView view;

    public VerificationExcitationPresenter(InspireActionView view) {
        this.view = view;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void verifyCode(boolean pullRefresh) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil2.showToastText("the code empty.");
            return;
        }
        HttpUtil.getInstance().getMainApi()
                .getInspireCode(code)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<InspireScanRootBean>>() {
                    @Override
                    public void onNext(ResponseBean<InspireScanRootBean> inspireScanRootBeanResponseBean) {
                        // The response is passed on without checking its code or data, so onResult
                        // must handle non-200 replies. Transport errors fall to
                        // ToastErrorObserver's own handling.
                        view.onResult(inspireScanRootBeanResponseBean);
                    }
                });
    }
}
