/*
 * Loads a paged goods list for one mall column and feeds it into a MallColumnActivity, choosing
 * one of three backend queries by loadMode. Mode 1 uses the column navigation query, mode 2 uses
 * the category query with a filter string, and any other value searches by title through a
 * parameter map. setLoading sets pageIndex to 1 and runs a first-page loader, which drives the
 * activity's loading, refresh, error and no-data views. start runs the matching load-more method,
 * which hands pages to refreshData without touching those views. Each successful page has its
 * items stamped with itemType and advances pageIndex, so order, sort, title and filter as set
 * before a call decide what the next request asks for.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.MallColumnActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.BaseObserver;
import app.util.LogUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallColumnPresenter extends ActivityPresenter{

    /**
     * Receives every view callback from the loaders; it is set once in the constructor.
     */
    public MallColumnActivity activity;
    public String columnId;
    public String title;
    /**
     * Page number sent with the next request. setLoading sets it to 1, and each page that is
     * handed to the activity adds one, so after the first page the next load-more asks for page 2.
     */
    public int pageIndex;
    /**
     * Selects the query: 1 is the column navigation query, 2 is the category query with filter,
     * and any other value is the title search; setLoading and start both branch on it.
     */
    public int loadMode = 1; //默认复合筛选
    /**
     * Written onto every GoodsBean of each received page by setItemTypes.
     */
    public int itemType = 1;
    public String order = "Composite";
    /**
     * Passed as is to the navigation and category queries, but only added to the search map when
     * it is not empty.
     */
    public String sort = "";
    /**
     * Sent only by the category query, that is when loadMode is 2.
     */
    public String filter;

    /**
     * The root id becomes columnId; title is not set here and stays null until a caller assigns
     * it.
     */
    public MallColumnPresenter(MallColumnActivity activity, String rootId, String filter) {
        super(activity);
        this.activity = activity;
        this.columnId = rootId;
        this.filter = filter;
    }

    /**
     * First page of the column through the navigation query; the caller must have set pageIndex,
     * which setLoading does.
     */
    public final void loadCompositePage(boolean isPullRefresh) {
        HttpUtil.getInstance().getServiceApi()
                .getNavGoodsByOrder(columnId, pageIndex, order, sort)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    // The full loading view is shown only for non-pull loads, because a pull
                    // refresh has its own indicator that finishRefresh ends.
                    if (!isPullRefresh) activity.showLoading();
                })
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("商城错误：" + e.getMessage());
                        if (isPullRefresh) {
                            activity.finishRefresh();
                        } else {
                            // Retry calls setLoading(false), which resets pageIndex to 1 and
                            // reruns whichever loader the current loadMode selects.
                            activity.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    setLoading(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        // Null or empty data only ends the refresh or hides the loading view;
                        // unlike the other two first-page loaders, no no-data view is shown, and
                        // pageIndex is not advanced.
                        if (goodsListBeanRoot.getData() == null || goodsListBeanRoot.getData().size() == 0) {
                            if (isPullRefresh) {
                                activity.finishRefresh();
                                return;
                            } else {
                                activity.hideLoading();
                                return;
                            }
                        }
                        setItemTypes(goodsListBeanRoot);
                        activity.appendData(goodsListBeanRoot.getData());
                        // Advanced only after the page has been appended, so an error or an empty
                        // response leaves the same page to be asked for again.
                        pageIndex++;
                        if (isPullRefresh) {
                            activity.finishRefresh();
                        } else {
                            activity.hideLoading();
                        }
                    }
                });
    }

    /**
     * First page of a title search; every value is carried in a map rather than as separate query
     * arguments.
     */
    public final void loadMappedPage(boolean isPullRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("pageIndex", pageIndex);
        params.put("order", order);
        // TextUtils.isEmpty is true for both null and "", so the sort key is left out in both
        // cases.
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        HttpUtil.getInstance().getServiceApi().searchGoods(params)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    if (!isPullRefresh) activity.showLoading();
                })
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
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

                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        // A null data list would throw here, and an empty list shows the no-data
                        // view, ending a pull refresh but not hiding the loading view.
                        if (goodsListBeanRoot.getData().size() == 0) {
                            if (isPullRefresh) activity.finishRefresh();
                            activity.showNoData();
                            return;
                        }
                        setItemTypes(goodsListBeanRoot);
                        activity.appendData(goodsListBeanRoot.getData());
                        pageIndex++;
                        if (isPullRefresh) {
                            activity.finishRefresh();
                        } else {
                            activity.hideLoading();
                        }
                    }
                });
    }

    /**
     * Resets paging and dispatches on loadMode; for example loadMode 2 gives pageIndex 1 and then
     * loadFilteredPage(isPullRefresh).
     */
    @Override
    public void setLoading(boolean isPullRefresh) {
        pageIndex = 1;
        if (loadMode == 1) {
            loadCompositePage(isPullRefresh);
        } else if (loadMode == 2) {
            loadFilteredPage(isPullRefresh);
        } else {
            loadMappedPage(isPullRefresh);
        }
    }

    /**
     * Same flow as loadCompositePage but through the category query with filter, and an empty page
     * shows the no-data view.
     */
    public void loadFilteredPage(boolean isPullRefresh) {
        HttpUtil.getInstance().getServiceApi().getCategoryGoods(columnId, pageIndex, order, sort, filter)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    if (!isPullRefresh) activity.showLoading();
                })
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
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

                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        if (goodsListBeanRoot.getData().size() == 0) {
                            if (isPullRefresh) activity.finishRefresh();
                            activity.showNoData();
                            return;
                        }
                        setItemTypes(goodsListBeanRoot);
                        activity.appendData(goodsListBeanRoot.getData());
                        pageIndex++;
                        if (isPullRefresh) {
                            activity.finishRefresh();
                        } else {
                            activity.hideLoading();
                        }
                    }
                });
    }

    /**
     * Fetches the page at the current pageIndex and passes it to refreshData; no loading view is
     * shown, and errors go to BaseObserver's handling.
     */
    public final void loadMoreComposite() {
        HttpUtil.getInstance().getServiceApi()
                .getNavGoodsByOrder(columnId, pageIndex, order, sort)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        // An empty or null page calls the activity's loadGoodsList instead of
                        // refreshData, and pageIndex stays where it was.
                        if(goodsListBeanRoot.data == null || goodsListBeanRoot.data.size()==0){
                            activity.loadGoodsList();
                            return;
                        }
                        setItemTypes(goodsListBeanRoot);
                        activity.refreshData(goodsListBeanRoot.getData());
                        pageIndex++;
                    }
                });
    }

    /**
     * Mirrors setLoading's dispatch by loadMode but keeps pageIndex, so it continues from the page
     * after the last one received.
     */
    @Override
    public void start() {
        if (loadMode == 1) {
            loadMoreComposite();
        } else if (loadMode == 2) {
            loadMoreFiltered();
        } else {
            loadMoreMapped();
        }
    }

    /**
     * Next category page; the page goes straight to setItemTypes and refreshData with no emptiness
     * check, and pageIndex is advanced afterwards.
     */
    public void loadMoreFiltered() {
        HttpUtil.getInstance().getServiceApi().getCategoryGoods(columnId, pageIndex, order, sort, filter)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        setItemTypes(goodsListBeanRoot);
                        activity.refreshData(goodsListBeanRoot.getData());
                        pageIndex++;
                    }
                });
    }

    /**
     * 构建item类型
     */
    public final void setItemTypes(GoodsListBeanRoot goodsListBeanRoot) {
        // The beans are changed in place, so the same list passed to the activity afterwards
        // already carries itemType.
        List<GoodsBean> goodsList = goodsListBeanRoot.data;
        if (goodsListBeanRoot != null && goodsList != null) {
            for (GoodsBean goodsBean : goodsList) {
                goodsBean.setItemType(itemType);
            }
        }
    }

    /**
     * Builds the same map as loadMappedPage, with the current pageIndex rather than 1.
     */
    public final void loadMoreMapped() {
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("pageIndex", pageIndex);
        params.put("order", order);
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        HttpUtil.getInstance().getServiceApi()
                .searchGoods(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        setItemTypes(goodsListBeanRoot);
                        activity.refreshData(goodsListBeanRoot.getData());
                        pageIndex++;
                    }
                });
    }

    /**
     * Uses the columnId argument, not the field, and hands the child-category response to the
     * caller's observer; paging state is not touched.
     */
    public void loadCategories(String columnId, ToastErrorObserver<ResponseBean<List<CategoriesBean>>> observer) {
        HttpUtil.getInstance().getServiceApi()
                .getMallChildCategories(columnId)
                .compose(RxUtils.applySchedulers())
                .subscribe(observer);
    }
}
