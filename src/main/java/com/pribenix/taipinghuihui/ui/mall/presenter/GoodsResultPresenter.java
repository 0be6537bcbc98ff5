/*
 * Runs a keyword goods search for a list fragment and fills a GoodsChangeableAdapter page by page.
 * loadGoods restarts at page 1 and replaces the adapter's items. From totalPages it picks one of
 * three outcomes: the no-data layout, a single closed page, or a first page with more to follow.
 * loadMore then appends the page held in pageIndex and advances it until it reaches totalPages.
 * Both build the same parameters from the keyword, price range and ordering fields, and both stamp
 * itemType on each item first. Pull refresh and retry go through setLoading, which always reloads
 * from page 1.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.ShopGoodsListNewBean;
import com.pribenix.taipinghuihui.ui.mall.goodslist.GoodsChangeableAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsResultPresenter extends FragmentPresenter {
    public GoodsChangeableAdapter adapter;
    /**
     * This is the next page to request. It is 0 until loadGoods sets it to 1.
     */
    public int pageIndex;
    /**
     * Search filters read into every request. An empty or null price is left out of the
     * parameters, while keyword is put in even when it is null.
     */
    public String keyword, minPrice, maxPrice;

    /**
     * Value written onto every item of each loaded page by assignItemTypes before the items reach
     * the adapter. It defaults to 1.
     */
    public int itemType = 1;
    /**
     * 综合 : COMPOSITE
     */
    public String orderField = "COMPOSITE", orderDir = "";


    public GoodsResultPresenter(BaseListFragment fragment, GoodsChangeableAdapter adapter) {
        super(fragment);
        this.adapter = adapter;
    }

    /**
     * Pull refresh and network-error retry both land here and restart from the first page.
     */
    @Override
    public void setLoading(final boolean isPullRefresh) {
        loadGoods(isPullRefresh );
    }

    @Override
    public void start() {
        loadMore();
    }

    /**
     * 加载商品
     */
    public final void loadGoods(final boolean isPullRefresh) {
        // Forces page 1 while the other parameters match the ones loadMore builds.
        pageIndex = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("pageIndex", pageIndex);
        params.put("orderField", orderField);
        if (!TextUtils.isEmpty(minPrice))
            params.put("minPrice", minPrice);
        if (!TextUtils.isEmpty(maxPrice))
            params.put("maxPrice", maxPrice);
        if (!TextUtils.isEmpty(orderDir))
            params.put("orderDir", orderDir);

        HttpUtil.getInstance().createMallApi()
                .searchShopGoods(params)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    if (!isPullRefresh)
                        fragment.showLoading();
                })
                .subscribe(new ToastErrorObserver<ShopGoodsListNewBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed refresh only stops the refresh indicator and keeps the current
                        // list. A failed first load shows the network-error layout, whose retry
                        // calls setLoading(false).
                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        } else
                            fragment.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    setLoading(false);
                                }
                            });
                    }

                    @Override
                    public void onNext(ShopGoodsListNewBean responseBean) {
                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        } else
                            fragment.hideLoading();
                        if (responseBean.getCode() == 200) {
                            // Old items are cleared before totalPages is checked, so a search that
                            // finds nothing leaves the list empty under the no-data layout.
                            adapter.getData().clear();
                            fragment.hideEmptyLayout(); // a refresh too: an earlier word's empty state; showNoData puts it back if none came
                            assignItemTypes(responseBean);
                            // A totalPages of 0 means nothing matched. The empty-state icon and
                            // message are set before showNoData shows them.
                            if (responseBean.getData().getTotalPages() == 0) {
                                fragment.emptyIcon = "\ue6c6";
                                fragment.emptyText = "暂未找到合适的商品\n试试重新输入商品名称，或联系在线客服";
                                fragment.showNoData();
                            } else if (responseBean.getData().getTotalPages() == 1) { // 只有一页
                                if (adapter != null) {
                                    adapter.setNewData(responseBean.getData().getContent());
                                    adapter.loadMoreEnd(); // 第一页的总页数为1时，
                                }
                            } else {// 请求第一页，总页数 > 1，第一页不为空
                                adapter.setNewData(responseBean.getData().getContent());
                                // Moves pageIndex to 2, the page loadMore asks for next. With
                                // totalPages 3, loadMore fetches page 2 and then page 3, and stops
                                // there.
                                pageIndex++;
                            }
                        } else {
                            fragment.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    setLoading(false);
                                }
                            });
                        }
                    }
                });
    }


    /**
     * 给商品设置 itemType
     */
    public final void assignItemTypes(ShopGoodsListNewBean responseBean) {
        // Returns when the response or its data is null. A null content list is skipped as well,
        // so nothing is marked.
        if (responseBean == null) return;
        if (responseBean.getData() == null) return;
        List<ShopGoodsListNewBean.DataBean.ContentBean> data = responseBean.getData().getContent();
        if (responseBean != null && data != null) {
            for (ShopGoodsListNewBean.DataBean.ContentBean content : data) {
                content.setItemType(itemType);
            }
        }
    }


    /**
     * Appends the page in pageIndex using the current filters. It relies on loadGoods having moved
     * pageIndex past the page already shown.
     */
    public final void loadMore() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("pageIndex", pageIndex);
        params.put("orderField", orderField);
        if (!TextUtils.isEmpty(minPrice))
            params.put("minPrice", minPrice);
        if (!TextUtils.isEmpty(maxPrice))
            params.put("maxPrice", maxPrice);
        if (!TextUtils.isEmpty(orderDir))
            params.put("orderDir", orderDir);

        HttpUtil.getInstance().createMallApi()
                .searchShopGoods(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShopGoodsListNewBean>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (null != fragment) {
                            // A failed load-more keeps the loaded list and ends the load-more
                            // state so scrolling can request the same page again.
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onNext(ShopGoodsListNewBean shopGoodsList) {
                        if (fragment == null) return;
                        if (shopGoodsList.getCode() == 200) {

                            assignItemTypes(shopGoodsList);
                            adapter.addData(shopGoodsList.getData().getContent());
                            adapter.loadMoreComplete();
                            // After appending, equality with totalPages closes load-more, and
                            // otherwise pageIndex advances. For example, pageIndex 3 with
                            // totalPages 3 ends it, while pageIndex 2 becomes 3.
                            if (pageIndex == shopGoodsList.getData().getTotalPages()) {
                                adapter.loadMoreEnd();
                            } else {
                                pageIndex++;
                            }
                        } else {
                            // A non-200 reply closes load-more the same way as reaching the last
                            // page, and the items already loaded stay.
                            adapter.loadMoreEnd();
                        }

                    }

                });
    }
}
