/*
 * Requests the banks available for withdrawal and passes the payload to the ResultCallback given
 * at construction. Only a response with code 200 reaches onSuccess.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.WithdrawCardBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;

public class MoneyWithdrawPresenter {
    public ResultCallback view;
    public MoneyWithdrawPresenter(ResultCallback view){
        this.view=view;
    }
    public void loadWithdrawCard(boolean appendData){
        HttpUtil.getInstance().getMainApi().listWithdrawalBanks().compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<WithdrawCardBean>>() {
            @Override
            public void onNext(ResponseBean<WithdrawCardBean> withdrawCardBeanResponseBean) {
                // Any other code is dropped silently, with no toast and no callback, unlike the
                // bank card and verified name presenters.
                if (withdrawCardBeanResponseBean.getCode()==200)
                    view.onSuccess(withdrawCardBeanResponseBean.getData());
            }
        });
    }
}
