package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubMultiBean;

import app.net.observer.ToastErrorObserver;

import java.util.List;

/**
 * Load-more observer: appends the rows, then advances the page so the next request asks for the
 * following page.
 */
public class SupplementarySubPresenter$3 extends ToastErrorObserver<List<GoodSubMultiBean>> {
    public final SupplementarySubPresenter presenter;

    public SupplementarySubPresenter$3(SupplementarySubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<GoodSubMultiBean> data) {
        presenter.activity.loadMoreData(data);
        // The page only advances after data arrives, so a failed load-more retries the same page.
        SupplementarySubPresenter.nextPage(presenter);
    }
}
