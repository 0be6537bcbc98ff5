/*
 * Runs when a collect-list request is subscribed, and shows the view's loading indicator unless
 * this is the first refresh.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class MyCollectShowLoadingConsumer implements Consumer<Disposable> {
    public final MyCollectPresenter presenter;
    public final boolean isFirstRefresh;

    public MyCollectShowLoadingConsumer(MyCollectPresenter myCollectPresenter, boolean isFirstRefresh) {
        this.presenter = myCollectPresenter;
        this.isFirstRefresh = isFirstRefresh;
    }

    @Override
    public void accept(Disposable disposable) throws Throwable {
        // Skipped on the first refresh. This matches MyCollectRefreshObserver, which then calls
        // showEmpty instead of dismissLoading.
        if (!isFirstRefresh) {
            presenter.view.showLoading();
        }
    }
}
