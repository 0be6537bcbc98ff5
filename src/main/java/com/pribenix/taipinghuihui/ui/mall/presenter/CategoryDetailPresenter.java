/*
 * Loads one category's goods for a CategoryView held by weak reference. loadTabs fetches the
 * sibling categories. refreshGoods resets to page one and hands that page to appendCategoryGoods.
 * loadMore asks for pageIndex + 1 and hands later pages to showCategoryGoods. Every callback first
 * checks the reference and drops the result once the view is gone. sortBy and sortOrder are sent
 * with each goods request, so set them before refreshGoods for a filter to apply.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoryGoodsBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.mall.CategoryView;

import java.util.List;

/**
 * Goods of one category of the category screen, page by page, with the sibling categories as
 * tabs. sortBy and sortOrder hold the lowest and highest price of the filter popup (empty: no
 * limit).
 */
public class CategoryDetailPresenter extends WeakRefHolder<CategoryView> {

    /**
     * Page length asked of the server; a page shorter than this is taken as the last one.
     */
    public static final int PAGE_SIZE = 20;

    public String sortBy = "";
    public String sortOrder = "";
    /** The last page loaded. */
    public int pageIndex = 1;

    /** The categories under parentSid, shown as tabs. */
    public void loadTabs(String parentSid) {
        HttpUtil.getInstance().createMallApi().getBestCategories(1, "ooo_PJ", parentSid, 3, false)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CategoriesBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<CategoriesBean>> bean) {
                        // The view may have been collected while the request ran; then the result
                        // is dropped.
                        if (ref == null || ref.get() == null) return;
                        if (bean.getCode() == 200 && bean.getData() != null && !bean.getData().isEmpty()) {
                            ref.get().showCategories(bean.getData());
                        } else {
                            // An empty or failed tab list still tells the view that refreshing has
                            // finished; errors only get the observer's default handling.
                            ref.get().onRefreshDone();
                        }
                    }
                });
    }

    /** First page of the category; isPull is a pull-to-refresh, which shows its own indicator. */
    public void refreshGoods(String categorySid, boolean isPull) {
        // Reset before the request, so a refresh after several loadMore calls starts again at page
        // 1, even if this request fails.
        pageIndex = 1;
        // A pull refresh already shows its own indicator, so the loading view is skipped.
        if (!isPull && ref != null && ref.get() != null) ref.get().showLoading();
        HttpUtil.getInstance().createMallApi().getCategoryGoods(categorySid, pageIndex, PAGE_SIZE, sortBy, sortOrder)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CategoryGoodsBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (ref == null || ref.get() == null) return;
                        // On failure the view is told both that the refresh completed and that it
                        // is done, with no goods shown.
                        ref.get().refreshComplete();
                        ref.get().onRefreshDone();
                    }

                    @Override
                    public void onNext(ResponseBean<List<CategoryGoodsBean>> bean) {
                        if (ref == null || ref.get() == null) return;
                        // Content status is shown even for a non-200 code; then goods is null and
                        // appendCategoryGoods receives null.
                        ref.get().showContentStatus();
                        List<CategoryGoodsBean> goods = bean.getCode() == 200 ? bean.getData() : null;
                        ref.get().appendCategoryGoods(goods);
                        // Example: 12 goods is fewer than 20, so no further page is offered; null
                        // also ends loading more.
                        if (goods == null || goods.size() < PAGE_SIZE) ref.get().loadMoreEnd();
                    }
                });
    }

    /** The next page, added below the list; a short or failed page ends loading more. */
    public void loadMore(String categorySid) {
        // pageIndex + 1 is requested without changing pageIndex, so a failed request leaves the
        // same page to be asked for again.
        HttpUtil.getInstance().createMallApi().getCategoryGoods(categorySid, pageIndex + 1, PAGE_SIZE, sortBy, sortOrder)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CategoryGoodsBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (ref != null && ref.get() != null) ref.get().loadMoreEnd();
                    }

                    @Override
                    public void onNext(ResponseBean<List<CategoryGoodsBean>> bean) {
                        if (ref == null || ref.get() == null) return;
                        List<CategoryGoodsBean> goods = bean.getCode() == 200 ? bean.getData() : null;
                        if (goods == null || goods.isEmpty()) {
                            ref.get().loadMoreEnd();
                            return;
                        }
                        // Only a non-empty page advances the counter. After pages 1 and 2,
                        // pageIndex is 2 and the next call asks for 3.
                        pageIndex++;
                        ref.get().showCategoryGoods(goods);
                        // A full page of 20 keeps load-more on. A total that is an exact multiple
                        // of 20 costs one more request, which comes back empty and ends it.
                        if (goods.size() < PAGE_SIZE) ref.get().loadMoreEnd();
                    }
                });
    }
}
