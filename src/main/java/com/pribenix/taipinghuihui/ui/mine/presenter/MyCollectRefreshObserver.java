/*
 * Handles the result of a collect-list refresh: it shows the items or the no-data state on the
 * presenter's view and resets itemCount to the size of the result. For a non-empty result,
 * isFirstRefresh picks the next step: the first refresh calls showEmpty, and a later one dismisses
 * loading. On error, the first refresh shows the empty state, and later ones install a retry
 * listener that reloads the list.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.List;

public class MyCollectRefreshObserver extends ToastErrorObserver<List<NewsMultiItem>> {
    public final MyCollectPresenter presenter;
    public final boolean isFirstRefresh;

    public MyCollectRefreshObserver(MyCollectPresenter myCollectPresenter, boolean isFirstRefresh) {
        this.presenter = myCollectPresenter;
        this.isFirstRefresh = isFirstRefresh;
    }

    @Override
    public void onNext(List<NewsMultiItem> newsMultiItems) {
        LogUtils2.logDebug("presenter:onNext");
        if (newsMultiItems.size() == 0) {
            presenter.view.showNoData();
        } else {
            presenter.view.showData(newsMultiItems);
            if (isFirstRefresh) {
                presenter.view.showEmpty();
            } else {
                presenter.view.dismissLoading();
            }
        }
        // itemCount is set on every result, including 0 for an empty list, so load-more counting
        // starts again from the refreshed size.
        presenter.itemCount = newsMultiItems.size();
    }

    @Override
    public void onComplete() {
        LogUtils2.logDebug("presenter:onCompleted");
    }


    @Override
    public void onError(Throwable e) {
        LogUtils2.logDebug("presenter:onError");
        if (isFirstRefresh) {
            presenter.view.showEmpty();
        } else {
            presenter.view.setOnRetryListener(new MyCollectRetryListener(this));
        }
    }
}
