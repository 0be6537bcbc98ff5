package com.pribenix.taipinghuihui.ui.base;

import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer (RxJava 3) and Subscriber (RxJava 1, for the older interfaces) that turns the end of a list fragment's stream into view state, as
 * BaseListActivitySubscriber does for list activities: a pull refresh only closes the header,
 * while the first load hides the loading view or shows the error with a retry.
 */
public abstract class BaseListFragmentSubscriber<T> extends rx.Subscriber<T> implements Observer<T> {

    public BaseListFragment mView;
    public boolean isPullRefresh;

    public BaseListFragmentSubscriber(boolean isPullRefresh, BaseListFragment view) {
        this.isPullRefresh = isPullRefresh;
        this.mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onCompleted() {
        onComplete();
    }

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
        if (isPullRefresh) {
            mView.finishRefresh();
        } else {
            mView.showNetError(new EmptyLayout.OnRetryListener() {
                @Override
                public void onRetry() {
                    mView.onRetry();
                }
            });
        }
    }
}
