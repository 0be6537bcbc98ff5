/*
 * Receives a further page of collected news items and reports it to the view of the owning
 * MyCollectPresenter, keeping the presenter's itemCount up to date.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.List;

public class MyCollectLoadMoreObserver extends ToastErrorObserver<List<NewsMultiItem>> {
    public final MyCollectPresenter presenter;

    public MyCollectLoadMoreObserver(MyCollectPresenter myCollectPresenter) {
        this.presenter = myCollectPresenter;
    }

    @Override
    public void onNext(List<NewsMultiItem> newsMultiItems) {
        LogUtils2.logDebug("presenter:onNext");
        // An empty page shows the no-data state and leaves itemCount unchanged. A non-empty page
        // adds a fixed 10 to itemCount.
        if (newsMultiItems.size() == 0) {
            presenter.view.showNoData();
        } else {
            presenter.view.showMore(newsMultiItems);
            presenter.itemCount += 10;
        }
    }
}
