/*
 * Fetches the inspire code data for one sid and ticket code pair and hands it to an InspireView.
 * Both values are fixed by the constructor. fetchCollarCode checks them, sends the request on the
 * schedulers from RxUtils, and forwards any non-null data. Failures fall to ToastErrorObserver's
 * own error handling.
 */
package com.pribenix.taipinghuihui.ui.excitation.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireCodeRootBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.excitation.view.InspireView;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;
import app.util.ToastUtil2;

import io.reactivex.rxjava3.disposables.Disposable;

public class CollarCodePresenter {

    public String ticketCode;
    public String sid;
    public InspireView view;

    public CollarCodePresenter(InspireView view, String sid, String ticketCode) {
        this.view = view;
        this.sid = sid;
        this.ticketCode = ticketCode;
    }

    public void fetchCollarCode(boolean pullRefresh) {

        // TextUtils.isEmpty treats null and "" alike, so a missing sid or ticket code stops the
        // call with a toast and no request is sent.
        if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(ticketCode)) {
            ToastUtil2.showToastText("the params of sid or ticketCode is empty.");
            return;
        }
        HttpUtil.getInstance().getMainApi()
                .getInspireInfo(sid, ticketCode)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<InspireCodeRootBean>>(){

            @Override public void onSubscribe(Disposable d) {

            }

            @Override public void onNext(ResponseBean<InspireCodeRootBean> rootBeanResponseBean) {
                LogUtils2.logDebug("rootBeanResponseBean:" + rootBeanResponseBean.toString());
                // The response code is not examined, so any response with non-null data reaches
                // the view, and a null data payload is dropped without notice.
                if(rootBeanResponseBean.getData() != null){
                    view.onInspireData(rootBeanResponseBean.getData());
                }
            }
        });
    }
}
