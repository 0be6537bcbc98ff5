/*
 * Posts a JSON string fixed at construction to submitCouponOrder and hands a successful
 * QuanSureOrderListRoot back to UseCouponActivity. Because the JSON never changes, every retry
 * resends the same body. On a non-200 reply the activity gets a retry listener that reruns the
 * whole request, including showing the loading view again.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.presenter;

import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSureOrderListRoot;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.minenew.quan.UseCouponActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.util.BaseObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UsableCouponPresenter {

    public UseCouponActivity activity;

    public String requestJson;

    public UsableCouponPresenter(UseCouponActivity activity, String json) {
        this.activity = activity;
        requestJson = json;
    }

    public void loadUsableCoupons() {
        HttpUtil.getInstance().getServiceApi().submitCouponOrder(buildRequestBody())
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> activity.showLoading())
                .subscribe(new BaseObserver<QuanSureOrderListRoot>() {
                    @Override
                    public void onNext(QuanSureOrderListRoot bean) {
                        // This presenter dismisses the loading view only on code 200; the other
                        // branch only installs the retry listener.
                        if (bean.code == 200) {
                            activity.dismissLoading();
                            activity.onCouponDataLoaded(bean);
                        } else activity.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                loadUsableCoupons();
                            }
                        });
                    }
                });
    }

    public final RequestBody buildRequestBody() {
        // A new RequestBody is built on each call, so each attempt gets its own body made from the
        // same string.
        return RequestBody.create(MediaType.parse("application/json"), requestJson);
    }

}
