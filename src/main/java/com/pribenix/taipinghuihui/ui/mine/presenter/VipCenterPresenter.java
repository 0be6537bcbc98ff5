/*
 * Presenter for a membership screen that sends requests through the shared HTTP client and runs
 * them on the schedulers from RxUtils.rxSchedulerHelper. getGoldCoinDetail passes a CoinStatusBean
 * to setGoldCoinData, and getImageUrl passes the strategy value to getStrategy. Only a response
 * code of 200 reaches the attached IVipView. Other codes and errors leave the view unchanged. The
 * two calls are independent and may be made in any order.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseDataBean;
import com.pribenix.taipinghuihui.ui.base.mvp.BasePresenter;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.ui.mine.view.IVipView;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;

public class VipCenterPresenter extends BasePresenter<IVipView> {

    /**
     * 获取金币总数
     */
    public void getGoldCoinDetail(){
        // The gold-coin endpoint is keyed by the session id, so it is read from the application
        // singleton first.
        String uerSid = TaipingApplication.getInstanse().getUserSid();
        // With a null or empty sid no request is sent and the view gets no callback.
        if(TextUtils.isEmpty(uerSid))return;
        HttpUtil.getInstance().getMuchInterface()
                .getGoldCoinStatus(uerSid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new ToastErrorObserver<ResponseBean<CoinStatusBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBean<CoinStatusBean> coinStauts) {
                        // Any code other than 200 is dropped silently, and a null data body or
                        // missing view reference also skips the update.
                        if(coinStauts.getCode() == 200){
                            CoinStatusBean data = coinStauts.getData();
                            if(data != null && mViewRef != null){
                                mViewRef.get().setGoldCoinData(data);
                            }
                        }
                    }
                });
    }



    public void getImageUrl() {



        HttpUtil.getInstance().getMuchInterface().strategyImage()

                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new ToastErrorObserver<BaseDataBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null" rather than
                        // throwing.
                        Log.i("gw", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean mBaseData) {
                        // The data field is handed on without a null check, so getStrategy may
                        // receive null.
                        if (mBaseData.code == 200) {
                            if (mViewRef != null)
                                mViewRef.get().getStrategy(mBaseData.data);
                        }
                    }
                });
    }
}
