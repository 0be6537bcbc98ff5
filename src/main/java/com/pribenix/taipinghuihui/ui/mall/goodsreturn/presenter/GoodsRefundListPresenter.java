package com.pribenix.taipinghuihui.ui.mall.goodsreturn.presenter;

import app.home.view.PagedListView;

/**
 * Holds the list view and the next page number, which the static helpers let the observer classes
 * read and change.
 */
public class GoodsRefundListPresenter {
    public PagedListView view;
    public int page;

    public static PagedListView getView(GoodsRefundListPresenter presenter) {
        return presenter.view;
    }

    public static int nextPage(GoodsRefundListPresenter presenter) {
        // Returns the page in use and then moves the counter to the next page.
        return presenter.page++;
    }

    public static int setPage(GoodsRefundListPresenter presenter, int page) {
        presenter.page = page;
        return page;
    }

    public void loadOrders(boolean isFirstRefresh) {
        throw null;
    }
}
