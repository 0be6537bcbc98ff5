/*
 * Loads rebate data for one screen and routes the single reply to the view. The view first shows
 * loading, then gets rebate data, an empty state or an error. The request passes a fixed argument
 * to getLimitRebate and is composed with RxUtils.rxSchedulerHelper before subscribing.
 */
package com.pribenix.taipinghuihui.ui.index.presenter;

import com.pribenix.taipinghuihui.ui.base.mvp.BasePresenter;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.LimitRebateBean;
import com.pribenix.taipinghuihui.ui.index.view.ILimitRebateView;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.util.BaseObserver;

public class LimitRebatePresenter extends BasePresenter<ILimitRebateView> {
    public void getRebateData(){
        // mViewRef.get() is used unchecked here, so the view must be attached before this is
        // called.
        mViewRef.get().showLoading();
        HttpUtil.getInstance().getMuchInterface()
                .getLimitRebate("ooo_PJ")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseObserver<ResponseBean<LimitRebateBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mViewRef != null){
                            // A transport failure shows an error with an empty message, while a
                            // non-200 code below passes the server's message.
                            mViewRef.get().showError("");
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<LimitRebateBean> bean) {
                        if(mViewRef == null)
                            return;
                        // Code 200 with null data means the call worked but there is nothing to
                        // show, so it becomes showEmpty rather than an error.
                        if(bean.getCode() == 200){
                            LimitRebateBean data = bean.getData();
                            if(data != null){
                                mViewRef.get().setRebateData(data);
                            }else{
                                mViewRef.get().showEmpty();
                            }
                        }else{
                            mViewRef.get().showError(bean.getMessage());
                        }


                    }
                });
    }
}
