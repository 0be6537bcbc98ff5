package com.pribenix.taipinghuihui.ui.home.base;

/**
 * Base of the article detail screen: the first load and a pull-to-refresh go to reload, a page
 * that did not load in time shows the retry state, and a page that has loaded hides the loading
 * cover.
 */
public abstract class BaseSwipeBackActivity extends BaseNewsDetailWithEmptyActivity {

    /**
     * Loads the page again; isShowLoading is true when the loading cover should show meanwhile.
     */
    public abstract void reload(boolean isShowLoading);

    @Override
    public void loadData(boolean shouldHideViews) {
        reload(!shouldHideViews);
    }

    /** The page did not finish loading: shows the network-error state with a reload button. */
    public void showRetryLayout(NewsDetailEmptyLayout.OnRetryListener listener) {
        showNetError(listener);
    }

    /** The page has loaded, so the load timeout no longer applies and the cover goes away. */
    public void cancelLoadTimeoutInternal() {
        hideLoading();
    }
}
