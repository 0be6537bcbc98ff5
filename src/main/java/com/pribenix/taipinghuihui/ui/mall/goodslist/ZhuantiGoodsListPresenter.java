/*
 * Fetches the goods pages for one navigation sid and pushes them into ZhuantiGoodsListActivity.
 * setLoading loads page 1: the recommended list when isHuiXuan is set, otherwise the navigation
 * list ordered by sortField and sortOrder. It handles empty, error and pull-refresh outcomes and
 * sets pageNum to 2 on success. start then requests pageNum and either adds the goods and advances
 * pageNum, or hands off to the activity's loadGoods when the page is empty. The activity writes
 * sortField, sortOrder, gridMode and isHuiXuan directly, so each must be set before the request it
 * is meant to affect.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;

import app.net.observer.ToastErrorObserver;
import app.base.presenter.ActivityPresenter;
import app.util.BaseObserver;
import app.util.LogUtils2;

import java.util.List;

public class ZhuantiGoodsListPresenter extends ActivityPresenter {
    public String navSid;
    /**
     * Next page number for start: 0 until a first page succeeds, then 2, and one higher after each
     * non-empty page.
     */
    public int pageNum;
    /**
     * The defaults match the activity's first tab. The activity overwrites both from its sort tabs
     * and from the price tab's "ASCE"/"DESC" toggle.
     */
    public String sortField = "Composite";
    public String sortOrder = "DESC";
    public int gridMode;           // 显示模式：为 1 时商品条目占一格，为 0 时占满一行
    public boolean isHuiXuan;
    /**
     * Kept as the concrete activity type so that start can call loadGoods.
     */
    public ZhuantiGoodsListActivity goodsListActivity;

    public ZhuantiGoodsListPresenter(ZhuantiGoodsListActivity activity, int gridMode, String navSid, BaseQuickAdapter adapter) {
        super(activity);
        this.gridMode = gridMode;
        this.navSid = navSid;
        goodsListActivity=activity;
    }

    @Override
    public void setLoading(final boolean isPullRefresh) {
        LogUtils2.logDebug("HuiCoinPresenter.getData调用");

        // This mode always asks for page 1 of the recommended list and ignores the sort fields.
        if (isHuiXuan) {
            HttpUtil.getInstance().getServiceApi().getRecommendGoods(navSid, 1)
                    .compose(RxUtils.applySchedulers())
                    .doOnSubscribe(c_ -> {
                        if (!isPullRefresh)
                            activity.showLoading();
                    })
                    .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                        @Override
                        public void onNext(GoodsListBeanRoot goodsListBean) {
                            // An empty first page shows the no-data view and ends a pull refresh.
                            if (goodsListBean.getData().size() == 0) {
                                activity.showNoData();
                                if (isPullRefresh) {
                                    activity.finishRefresh();
                                }
                                return;
                            }

                            // Items are typed from the current gridMode before they reach the
                            // activity, as in addGoods.
                            Util.applyGoodsItemType(gridMode, goodsListBean.data);

                            activity.appendData(goodsListBean.getData());

                            // Page 1 is loaded, so the next call to start requests page 2.
                            pageNum = 2;

                            // Ends exactly one indicator: the pull header for a pull refresh, the
                            // loading view otherwise.
                            if (isPullRefresh) {
                                activity.finishRefresh();
                            } else {
                                activity.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils2.logDebug("商城错误：" + e.getMessage());
                            // A failed pull refresh only closes the header and keeps the current
                            // list. A failed first load shows the error view, whose retry runs
                            // setLoading(false) again.
                            if (isPullRefresh) {
                                activity.finishRefresh();
                            } else {
                                activity.showNetError(new EmptyLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {
                                        setLoading(false);
                                    }
                                });
                            }
                        }
                    });
        } else {
            // Same handling as the branch above, but this request carries sortField and sortOrder,
            // so a tab change takes effect on this call.
            HttpUtil.getInstance().getServiceApi().getNavGoodsByOrder(navSid, 1, sortField, sortOrder).compose(RxUtils.applySchedulers())
                    .doOnSubscribe(c_ -> {
                        if (!isPullRefresh)
                            activity.showLoading();
                    })
                    .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                        @Override
                        public void onNext(GoodsListBeanRoot goodsListBean) {
                            if (goodsListBean.getData().size() == 0) {
                                activity.showNoData();
                                if (isPullRefresh) {
                                    activity.finishRefresh();
                                }
                                return;
                            }

                            Util.applyGoodsItemType(gridMode, goodsListBean.data);

                            activity.appendData(goodsListBean.getData());

                            pageNum = 2;

                            if (isPullRefresh) {
                                activity.finishRefresh();
                            } else {
                                activity.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils2.logDebug("商城错误：" + e.getMessage());
                            if (isPullRefresh) {
                                activity.finishRefresh();
                            } else {
                                activity.showNetError(new EmptyLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {
                                        setLoading(false);
                                    }
                                });
                            }
                        }
                    });
        }
    }

    @Override
    public void start() {
        if (isHuiXuan) {
            // The recommended list has a single page, so paging ends at once.
            activity.adapter.noMoreData();
        } else {
            HttpUtil.getInstance().getServiceApi().getNavGoodsByOrder(navSid, pageNum, sortField, sortOrder).compose(RxUtils.applySchedulers())
                    .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                        @Override
                        public void onNext(GoodsListBeanRoot goodsListBean) {
                            List<GoodsBean> goods = goodsListBean.data;
                            // Example: with pageNum 2, a page of 10 goods is added and pageNum
                            // moves to 3. A null or empty page leaves pageNum unchanged and
                            // switches the activity to its loadGoods list.
                            if (goods != null && goods.size() != 0) {
                                addGoods(goodsListBean.getData());
                                pageNum++;
                            } else
                                goodsListActivity.loadGoods();
                        }
                    });

        }
    }

    public final void addGoods(List<GoodsBean> list) {
        // Types the page with the current gridMode, so a page loaded after a mode switch matches
        // the rest of the list.
        Util.applyGoodsItemType(gridMode, list);

        activity.refreshData(list);
    }
}
