package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBean;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubMultiBean;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.List;

/**
 * Result observer for a refresh; the flag decides whether the pull-to-refresh indicator or the
 * full-page loading and error views are driven.
 */
public class SupplementarySubPresenter$1 extends ToastErrorObserver<List<GoodSubMultiBean>> {
    public final SupplementarySubPresenter presenter;
    public final boolean val$isFirstRefresh;

    public SupplementarySubPresenter$1(SupplementarySubPresenter presenter, boolean isFirstRefresh) {
        this.presenter = presenter;
        this.val$isFirstRefresh = isFirstRefresh;
    }

    @Override
    public void onNext(List<GoodSubMultiBean> data) {
        // An empty result gets one type 3 row so the list shows a placeholder instead of nothing;
        // paging stays unchanged.
        if (data.size() == 0) {
            data.add(new GoodSubMultiBean(3, new GoodSubBean()));
        } else {
            // After a non-empty first page the next load-more request starts at page 2.
            SupplementarySubPresenter.setPage(presenter, 2);
        }
        presenter.activity.loadData(data);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils2.logDebug("Order Error:" + e.getMessage());
        if (val$isFirstRefresh) {
            presenter.activity.stopRefresh();
        } else {
            // Only a non-first refresh replaces the content with the network error view, whose
            // retry button reloads.
            presenter.activity.showNetError(new SupplementarySubPresenter$1$1(this));
        }
    }

    @Override
    public void onComplete() {
        if (val$isFirstRefresh) {
            presenter.activity.stopRefresh();
        } else {
            presenter.activity.showContent();
        }

        LogUtils2.logDebug("presenter:onCompleted");
    }
}
