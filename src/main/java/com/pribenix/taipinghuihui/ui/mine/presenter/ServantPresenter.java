/*
 * Fetches the logged-in user's mall account and shows its coin status on the view held through
 * ref. No request is made without a user sid, and only a response with code 200 and non-null data
 * reaches the view.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.mine.coin.CoinStatusView;
import app.net.observer.ToastErrorObserver;

public  class ServantPresenter extends WeakRefHolder<CoinStatusView> {
        public void fetchCoinStatus(){
                String sid=TaipingApplication.getInstance().getUserSid();
                // A null or empty sid means no request is sent.
                if (TextUtils.isEmpty(sid)){
                        return;
                }
                HttpUtil.getInstance().createMallApi().getUserAccount(sid).compose(RxUtils.transformer()).subscribe(new ToastErrorObserver<ResponseBean<CoinStatusBean>>() {
                        @Override
                        public void onNext(ResponseBean<CoinStatusBean> coinStatusBeanResponseBean) {
                                // Responses with any other code are dropped here without updating
                                // the view.
                                if(coinStatusBeanResponseBean.getCode()==200){
                                        CoinStatusBean bean=coinStatusBeanResponseBean.getData();
                                        if(bean!=null && ref!=null){
                                                ref.get().showCoinStatus(bean);
                                        }
                                }
                        }
                });
        }
}
