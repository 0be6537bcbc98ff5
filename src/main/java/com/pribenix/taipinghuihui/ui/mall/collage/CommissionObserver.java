/*
 * Receives a commission response and, only when the code is 200 and the data is non-null, passes
 * the SKU minimum commission price to the InfoView supplied at construction. Errors are only
 * printed, and completion does nothing.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.CommissionBean;

import app.net.observer.ToastErrorObserver;

public class CommissionObserver extends ToastErrorObserver<ResponseBean<CommissionBean>> {
    public final InfoView infoView;

    public CommissionObserver(InfoView infoView) {
        this.infoView = infoView;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(ResponseBean<CommissionBean> responseBean) {
        if (responseBean.getCode() == 200) {
            CommissionBean data = responseBean.getData();
            if (data != null) {
                infoView.readUserPrefs(data.getSkuMinCommissionPrice());
            }
        }
    }
}
