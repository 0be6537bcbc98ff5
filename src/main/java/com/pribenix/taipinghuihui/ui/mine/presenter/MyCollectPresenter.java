/*
 * Shared state for the collect-list helpers: the paged view they update, and itemCount.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import app.home.view.PagedListView;

public class MyCollectPresenter {
    public PagedListView view;
    public int itemCount;

    public void loadCollectList(boolean isFirstRefresh) {
        throw null;
    }
}
