/*
 * Runs a paged shop search by keyword and pushes the results into a BaseListFragment. setLoading
 * restarts at page 1 and appends the first page, handling empty, failed and pull-to-refresh cases.
 * start requests the current page and hands it to setData. Each successful page advances page by
 * one, and keyword is sent as it stands, so it must be set before either call.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.bean.ShopBean;
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.List;

/**
 * 搜索-店铺
 */
public class ShopResultPresenter extends FragmentPresenter {
    /**
     * Next page to request. setLoading resets it to 1, and it grows only after a code-200 reply
     * with a non-null list.
     */
    public int page;
    public String keyword;

    public ShopResultPresenter(BaseListFragment fragment) {
        super(fragment);
    }

    /**
     * Post-increment: returns the current page and then advances it, so page 3 returns 3 and
     * leaves 4.
     */
    public static int incrementPage(ShopResultPresenter presenter) {
        return presenter.page++;
    }

    @Override
    public void start() {
        // Tags every shop with item type 1 before display. Unlike setLoading, this path shows no
        // loading state, treats an empty page like any other, and keeps ToastErrorObserver's
        // default error handling.
        HttpUtil.getInstance().getServiceApi().searchShops(keyword, page)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<ShopBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<ShopBean>> listResponseBean) {
                        List<ShopBean> list = listResponseBean.getData();
                        if (listResponseBean.getCode() == 200 && list != null) {
                            for (ShopBean shopBean : list) {
                                shopBean.setItemType(1);
                            }
                            fragment.setData(list);
                            page++;
                        }
                    }
                });
    }

    public void openShop(String sid) {
        // Launches with the application context rather than an activity context.
        ShopOverActivity.launch(TaipingApplication.getInstance() ,sid);
    }

    @Override
    public void setLoading(boolean canShowDialog) {
        page = 1;
        HttpUtil.getInstance().getServiceApi().searchShops(keyword, page)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    //非下拉刷新时显示加载页面
                    if (!canShowDialog) {
                        fragment.showLoading();
                    }
                })
                .subscribe(new ToastErrorObserver<ResponseBean<List<ShopBean>>>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("商城错误：" + e.getMessage());
                        if (canShowDialog) {
                            fragment.finishRefresh();
                        } else {
                            fragment.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // Retry reloads from page 1 in non-refresh mode.
                                    setLoading(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<ShopBean>> listResponseBean) {
                        List<ShopBean> list = listResponseBean.getData();
                        if (listResponseBean.getCode() == 200 && list != null) {
                            // An empty first page shows the no-data view and ends a pull-to-refresh.
                            if (list.size() == 0) {
                                fragment.emptyIcon = "\uE6C6";
                                fragment.emptyText = "暂无更多店铺哦~";
                                fragment.showNoData();
                                if (canShowDialog) {
                                    fragment.finishRefresh();
                                }
                            } else {
                                for (ShopBean shopBean : list) {
                                    shopBean.setItemType(1);
                                }
                                fragment.appendData(list);
                                // Advanced only after a non-empty first page, so an empty result
                                // leaves the next request at page 1.
                                page++;
                                // The refresh or loading indicator is cleared once the page is shown.
                                if (canShowDialog) {
                                    fragment.finishRefresh();
                                } else {
                                    fragment.hideLoading();
                                }
                            }
                        } else if (canShowDialog) {
                            // A non-200 code or a null list only clears the indicator; no data and
                            // no error view are shown.
                            fragment.finishRefresh();
                        } else {
                            fragment.hideLoading();
                        }
                    }
                });

    }
}
