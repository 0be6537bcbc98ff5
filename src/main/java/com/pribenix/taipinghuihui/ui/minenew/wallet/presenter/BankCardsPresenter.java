/*
 * Fetches the user's bank card list from the main API and hands the payload to the ResultCallback
 * supplied at construction. The request runs on the schedulers set by RxUtils.applySchedulers. A
 * response with code 200 goes to onSuccess; any other code only shows the server's message as a
 * toast, and the callback is not called.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.BankCardRootBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;
import app.util.ToastUtil2;

public class BankCardsPresenter {
    public ResultCallback view;

    public BankCardsPresenter(ResultCallback  view){
      this.view=view;
    }
    public void loadBankCards(boolean appendData){
        HttpUtil.getInstance().getMainApi().getBankCards()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<BankCardRootBean>>() {
                    @Override
                    public void onNext(ResponseBean<BankCardRootBean> bankCardRootBeanResponseBean) {
                        // Only code 200 counts as success, and onSuccess receives the unwrapped
                        // BankCardRootBean, not the ResponseBean around it.
                        if (bankCardRootBeanResponseBean.getCode()==200){
                            view.onSuccess(bankCardRootBeanResponseBean.getData());
                        }else {
                            ToastUtil2.showToastText(bankCardRootBeanResponseBean.getMessage());
                        }
                    }
                });
    }
}
