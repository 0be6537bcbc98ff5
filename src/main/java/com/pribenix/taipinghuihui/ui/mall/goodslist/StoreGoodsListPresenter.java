/*
 * Loads a shop's goods through the service API and hands them to the list activity. setLoading
 * always requests page 1 with the current sort and, on success, sets page to 2. start requests the
 * current page and increments page only after a successful reply. The activity changes sortField,
 * sortOrder and gridMode directly, and each request reads their current values. Before data
 * reaches the adapter, Util.applyGoodsItemType sets item types from gridMode.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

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

public class StoreGoodsListPresenter extends ActivityPresenter {

    /**
     * The default matches the composite tab that the activity shows first.
     */
    public String sortField = "Composite";
    public String sortOrder = "DESC";
    public String merchantSid;
    public String navigationSid;
    /**
     * page starts at 0 and becomes 2 after the first successful setLoading.
     */
    public int gridMode, page;

    public StoreGoodsListPresenter(BaseListActivity activity, int gridMode, String navigationSid, String merchantSid) {
        super(activity);
        this.gridMode = gridMode;
        this.navigationSid = navigationSid;
        this.merchantSid = merchantSid;
    }

    public final void appendGoods(List<GoodsBean> data) {
        // Item types are set for the current grid mode before the list is handed over.
        Util.applyGoodsItemType(gridMode,data);
        activity.refreshData(data);
    }

    @Override
    public void setLoading(boolean isPullRefresh) {

        LogUtils2.logDebug("HuiCoinPresenter.getData调用");
        // The page number is fixed at 1, so this always reloads from the first page.
        HttpUtil.getInstance().getServiceApi().getShopGoods(merchantSid, navigationSid, 1, sortField, sortOrder)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    // The loading view appears on subscribe only for non-pull loads; a pull
                    // already shows its header.
                    if (!isPullRefresh) {
                        activity.showLoading();
                    }
                })
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils2.logDebug("商城错误：" + t.getMessage());
                        // A failed pull just closes the header; a failed first load shows an error
                        // view whose retry repeats the load as non-pull.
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
                    public void onNext(GoodsListBeanRoot goodsListBean) {

                        List<GoodsBean> list = goodsListBean.getData();

                        // An empty result closes the pull header if needed and shows the no-data
                        // view without changing page.
                        if (list.size() == 0) {
                            if (isPullRefresh) {
                                activity.finishRefresh();
                            }
                            activity.showNoData();
                            return;
                        }

                        Util.applyGoodsItemType(gridMode, goodsListBean.data);
                        activity.appendData(goodsListBean.getData());
                        // Set to 2 so that the next start continues after the first page.
                        page = 2;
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
        // Uses the current page and sort, so a sort change affects the next page that is loaded.
        HttpUtil.getInstance().getServiceApi().getShopGoods(merchantSid, navigationSid, page, sortField, sortOrder)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBean) {
                        StoreGoodsListPresenter.this.appendGoods(goodsListBean.getData());
                        // Incremented only after a successful reply; a failed request leaves page
                        // unchanged, so the same page is requested again.
                        page++;
                    }
                });
    }
}
