/*
 * Observer that maps the end of a list request onto a BaseListActivity. isPullRefresh decides
 * whether completion and failure act on the pull-to-refresh header or on the overlay; subclasses
 * implement onNext to deliver the data.
 */
package com.pribenix.taipinghuihui.ui.base;

import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import app.util.LogUtils2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseListActivitySubscriber<T> implements Observer<T> {

    public BaseListActivity mView;
    public boolean isPullRefresh;

    public BaseListActivitySubscriber(boolean isPullRefresh, BaseListActivity view) {
        this.isPullRefresh = isPullRefresh;
        this.mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * A finished pull refresh closes the header; a finished first load hides the overlay and turns
     * pulling back on.
     */
    @Override
    public void onComplete() {
        if (isPullRefresh) {
            mView.finishRefresh();
        } else {
            mView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils2.logDebug("积分明细错误：" + e.getMessage());
        // A failed pull refresh only closes the header and keeps the shown rows. A failed first
        // load shows the network-error overlay, whose retry calls retryLoad.
        if (isPullRefresh) {
            mView.finishRefresh();
        } else {
            mView.showNetError(new EmptyLayout.OnRetryListener() {
                @Override
                public void onRetry() {
                    mView.retryLoad();
                }
            });
        }
    }

}
