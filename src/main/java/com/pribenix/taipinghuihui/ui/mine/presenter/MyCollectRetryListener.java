/*
 * A retry hook for the collect list's error layout. It reloads the list through the observer's
 * presenter as a non-first refresh.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

public class MyCollectRetryListener implements EmptyLayout.OnRetryListener {
    public final MyCollectRefreshObserver observer;

    public MyCollectRetryListener(MyCollectRefreshObserver myCollectRefreshObserver) {
        this.observer = myCollectRefreshObserver;
    }

    @Override
    public void onRetry() {
        observer.presenter.loadCollectList(false);
    }
}
