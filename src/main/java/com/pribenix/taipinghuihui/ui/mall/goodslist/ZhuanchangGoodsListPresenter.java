/*
 * Loads goods for one 专场 and feeds them to the list activity. setLoading fetches page 1: the
 * recommended-goods request when huiXuan is set, otherwise the sorted navigation request using
 * sortField and sortOrder. It drives the activity's loading, retry and no-data states and sets
 * pageIndex to 2 on success. start then requests page pageIndex and increments it after each
 * response; for huiXuan it only ends load-more, so that mode never pages. Items are typed from
 * categoryId before reaching the activity, and the activity writes sortField, sortOrder and
 * categoryId directly before reloading.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;

import app.net.observer.ToastErrorObserver;
import app.base.presenter.ActivityPresenter;
import app.util.BaseObserver;
import app.util.LogUtils2;

import java.util.List;

/**
 * 专场列表
 */

public class ZhuanchangGoodsListPresenter extends ActivityPresenter {

    // 当前页码
    public int pageIndex;
    // 排序字段，默认综合
    public String sortField = "Composite";
    // 排序方式：默认降序
    public String sortOrder = "DESC";
    // 布局样式：0列表；1双列
    public int categoryId;
    // 导航项，具体是哪个专场
    public String navigationSid;
    /**
     * Set by the activity right after construction. It chooses the recommended-goods request and
     * stops paging in start.
     */
    public boolean huiXuan;

    /**
     * categoryId starts from the activity's layoutMode, so the first page gets item types that
     * match the layout.
     */
    public ZhuanchangGoodsListPresenter(BaseListActivity activity, int layoutMode,
                                        String navigationSid, BaseQuickAdapter adapter) {
        super(activity);
        this.categoryId = layoutMode;
        this.navigationSid = navigationSid;
    }

    @Override
    public void setLoading(boolean isPullRefresh) {
        LogUtils2.logDebug("HuiCoinPresenter.getData调用");

        // This branch ignores sortField and sortOrder and always requests page 1.
        if (huiXuan) {
            HttpUtil.getInstance().getServiceApi()
                    .getRecommendGoods(navigationSid, 1)
                    .compose(RxUtils.applySchedulers())
                    .doOnSubscribe(disposable -> {
                        // A pull refresh already shows the header, so the full loading view is
                        // shown only for other loads.
                        if (!isPullRefresh) {
                            activity.showLoading();
                        }
                    })
                    .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                        @Override
                        public void onError(Throwable e) {
                            LogUtils2.logDebug("商城错误：" + e.getMessage());

                            if (isPullRefresh) {
                                activity.finishRefresh();
                            } else {
                                // Retry runs again as a non-pull load, so the loading view shows
                                // again.
                                activity.showNetError(new EmptyLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {
                                        setLoading(false);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onNext(GoodsListBeanRoot resp) {
                            // An empty first page shows the no-data view and leaves pageIndex
                            // unchanged.
                            if (resp.getData().size() == 0) {
                                if (isPullRefresh) {
                                    activity.finishRefresh();
                                }
                                activity.showNoData();
                                return;
                            }

                            // Types are set from categoryId before the list sees them, so span
                            // sizes match the current layout.
                            Util.applyGoodsItemType(categoryId, resp.data);
                            activity.appendData(resp.getData());
                            // 下次加载更多从第2页开始
                            pageIndex = 2;

                            if (isPullRefresh) {
                                activity.finishRefresh();
                            } else {
                                activity.hideLoading();
                            }
                        }
                    });
            return;
        }

        // Page 1 with the sort settings the activity last wrote.
        HttpUtil.getInstance().getServiceApi()
                .getNavGoodsByOrder(navigationSid, 1, sortField, sortOrder)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    if (!isPullRefresh) {
                        activity.showLoading();
                    }
                })
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("商城错误：" + e.getMessage());

                        if (isPullRefresh) {
                            activity.finishRefresh();
                        } else {
                            // The error path works the same way as the hui-xuan branch: a pull
                            // just ends the refresh, and other loads show a retry view.
                            activity.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    setLoading(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(GoodsListBeanRoot resp) {
                        if (resp.getData().size() == 0) {
                            if (isPullRefresh) {
                                activity.finishRefresh();
                            }
                            activity.showNoData();
                            return;
                        }

                        Util.applyGoodsItemType(categoryId, resp.data);
                        activity.appendData(resp.getData());
                        // 下次加载更多从第2页开始
                        pageIndex = 2;

                        if (isPullRefresh) {
                            activity.finishRefresh();
                        } else {
                            activity.hideLoading();
                        }

                    }
                });
    }

    @Override
    public void start() {
        if (huiXuan) {
            // Hui-xuan lists are one page only, so load-more ends at once.
            activity.adapter.loadMoreEnd();
            return;
        }

        HttpUtil.getInstance().getServiceApi()
                .getNavGoodsByOrder(navigationSid, pageIndex, sortField, sortOrder)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onNext(GoodsListBeanRoot resp) {
                        appendGoods(resp.getData());
                        // Example: after the first page pageIndex is 2, so this request fetches
                        // page 2 and leaves it at 3 for the next call.
                        pageIndex++;
                    }
                });
    }

    public final void appendGoods(List<GoodsBean> beans) {
        Util.applyGoodsItemType(categoryId, beans);
        // Each newly fetched page is typed like the first and then handed to the activity's
        // refreshData.
        activity.refreshData(beans);
    }
}
