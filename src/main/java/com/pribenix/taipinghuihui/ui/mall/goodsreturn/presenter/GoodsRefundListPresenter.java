package com.pribenix.taipinghuihui.ui.mall.goodsreturn.presenter;

import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.home.view.PagedListView;

/**
 * Holds the list view and the next page number, which the static helpers let the observer classes
 * read and change.
 */
public class GoodsRefundListPresenter {
    public PagedListView view;
    public int page;

    public GoodsRefundListPresenter(PagedListView view) {
        this.view = view;
    }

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

    /**
     * Loads the first page (8 orders); a first refresh shows no loading view.
     */
    public void loadOrders(boolean isFirstRefresh) {
        HttpUtil.getInstance().getMuchInterface().getGoodsRefundList(1, 8)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(new GoodsRefundListPresenter$2(this, isFirstRefresh))
                .compose(new GoodsRefundListPresenter$4(this))
                .subscribe(new GoodsRefundListPresenter$1(this, isFirstRefresh));
    }

    public void loadMore() {
        HttpUtil.getInstance().getMuchInterface().getGoodsRefundList(page, 8)
                .compose(RxUtils.applySchedulers())
                .compose(new GoodsRefundListPresenter$4(this))
                .subscribe(new GoodsRefundListPresenter$3(this));
    }
}
