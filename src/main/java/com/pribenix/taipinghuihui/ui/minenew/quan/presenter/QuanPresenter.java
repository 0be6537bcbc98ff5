/*
 * Fetches the coupon summary for one coupon type from getCouponState and passes the CouponBean to
 * the ResultCallback given at construction when the reply code is 200. Any other code toasts the
 * server message and the callback is not called.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;
import app.util.ToastUtil2;

public class QuanPresenter {

    public int couponType;

    public ResultCallback callback;

    public QuanPresenter(ResultCallback callback, int couponType) {
        this.couponType = couponType;
        this.callback = callback;
    }

    public void loadCoupons(boolean isRefresh) {
        HttpUtil.getInstance().getServiceApi().getCouponState(couponType)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CouponBean>>() {
                    @Override
                    public void onNext(ResponseBean<CouponBean> bean) {
                        // Only code 200 reaches the callback, so on any other code the caller gets
                        // no signal apart from the toast.
                        if (bean.getCode() == 200) {
                            callback.onSuccess(bean.getData());
                        } else ToastUtil2.showToastText(bean.getMessage());
                    }
                });
    }
}
