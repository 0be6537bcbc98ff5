/*
 * Loads the goods of one navigation column in pages and hands each batch to the list activity,
 * then continues with a second feed once the column runs out. setLoading fetches page 1 with the
 * current sort fields and sets page to 2, and start fetches each later column page. After the last
 * column page, loadFirstPage inserts a type-2 gallery row, fetches a guess-like batch and turns
 * loadMoreMode on, after which start pages through getAllGoods ten at a time. hasNextPage is reset
 * to true at each fresh load and flipped after every odd-sized batch, and it is passed with
 * layoutType to Util.applyGoodsItemTypeAll for each batch. The activity writes sortType, sortOrder
 * and layoutType before reloading or retyping.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.Util;

import app.net.observer.ToastErrorObserver;
import app.base.presenter.ActivityPresenter;
import app.util.BaseObserver;
import app.util.LogUtils2;

import java.util.List;

public class GoodsListPresenter extends ActivityPresenter {
    /**
     * Next column page for start; set to 2 after page 1 loads and incremented after each later
     * page.
     */
    public int page;

    public int layoutType;
    public String navigationSid;

    /**
     * True once the column is exhausted; start then pages getAllGoods instead of the column.
     */
    public boolean loadMoreMode;
    /**
     * Next getAllGoods page; set to 2 after the guess-like batch and then incremented per batch.
     */
    public int loadMorePage = 1;
    /**
     * After a reset to true, each odd-sized batch flips it, so it is true exactly when the running
     * item count is even. For example, batches of 7 and then 10 leave it false, and a further 5
     * makes it true again.
     */
    public boolean hasNextPage = true;

    /**
     * loadFirstPage adds the gallery placeholder row to this adapter directly, not through the
     * activity.
     */
    public BaseQuickAdapter adapter;
    //商品排序
    public String sortType = "Composite";
    /**
     * Both values are sent unchanged to getNavGoodsByOrder on every column request.
     */
    public String sortOrder = "DESC";

    public GoodsListPresenter(BaseListActivity activity,
                              int layoutType,
                              String navigationSid,
                              BaseQuickAdapter adapter) {
        super(activity);
        this.layoutType = layoutType;
        this.navigationSid = navigationSid;
        this.adapter = adapter;
    }

    @Override
    public void setLoading(boolean isPullRefresh) {
        // Loads column page 1 from scratch. A pull refresh shows no full-screen loading and is
        // closed with finishRefresh, while an ordinary load uses showLoading and hideLoading. On
        // error, an ordinary load shows the retry view, whose retry repeats this load as a
        // non-pull load.
        LogUtils2.logDebug("HuiCoinPresenter.getData调用");
        HttpUtil.getInstance().getServiceApi()
                .getNavGoodsByOrder(navigationSid, 1, sortType, sortOrder)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    if (!isPullRefresh)
                        activity.showLoading();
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
                        // An empty page 1 shows the empty state and returns, leaving page, mode
                        // and flags unchanged.
                        if (goodsListBeanRoot.getData().size() == 0) {
                            if (isPullRefresh) {
                                activity.finishRefresh();
                            }
                            activity.showNoData();
                            return;
                        }
                        // A fresh list starts even, so the flag is reset before this batch is
                        // typed and then flipped if the batch is odd.
                        hasNextPage = true;
                        Util.applyGoodsItemTypeAll(layoutType, goodsListBeanRoot.data, hasNextPage);

                        if (goodsListBeanRoot.data.size() % 2 != 0) {
                            toggleHasNextPage();
                        }
                        activity.appendData(goodsListBeanRoot.getData());
                        // This reset must come before the pageCount check, because loadFirstPage
                        // turns the mode back on when the column has only one page.
                        if (loadMoreMode) {
                            loadMoreMode = false;
                        }
                        // A missing pagination object never switches to the second feed here.
                        if (goodsListBeanRoot.getPagination() != null) {
                            if (goodsListBeanRoot.getPagination().getPageCount() == 1) {
                                loadFirstPage();
                            }
                        }
                        // Page 1 is done, so the next start call asks for page 2.
                        page = 2;
                        if (isPullRefresh)
                            activity.finishRefresh();
                        else
                            activity.hideLoading();
                    }
                });

    }


    /**
     * Marks load-more mode and appends a type-2 row, which the adapter draws as the gallery strip.
     * It then requests guess-like goods for the sid stored under "yuedu_sid", using an empty
     * string when none is stored.
     */
    public final void loadFirstPage() {
        if (!loadMoreMode) {
            loadMoreMode = true;
        }
        adapter.addData(new GoodsBean(2));
        String sid = SharedPreferenceUtil.getInstance().getString("yuedu_sid", "");
        HttpUtil.getInstance().getServiceApi()
                .getGuessLike(sid, null)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onNext(GoodsListBeanRoot rootBean) {
                        // The guess-like batch starts a new parity run after the gallery row.
                        // start continues getAllGoods from page 2, so it never requests page 1 of
                        // that feed.
                        hasNextPage = true;
                        appendGoods(rootBean.getData());
                        loadMorePage = 2;
                    }
                });
    }

    public final void appendGoods(List<GoodsBean> data) {
        // Types the batch with the current layoutType and flag, updates the flag for the batch's
        // parity, and then hands the batch to refreshData.
        Util.applyGoodsItemTypeAll(layoutType, data, hasNextPage);
        if (data.size() % 2 != 0) {
            toggleHasNextPage();
        }
        activity.refreshData(data);
    }

    public final void toggleHasNextPage() {
        hasNextPage = !hasNextPage;
    }


    @Override
    public void start() {
        // The feed for the next page depends on loadMoreMode. Counters change only in onNext, so a
        // failed request leaves the next call asking for the same page.
        if (loadMoreMode) {
            HttpUtil.getInstance().getServiceApi()
                    .getAllGoods(loadMorePage, 10)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                        @Override
                        public void onNext(GoodsListBeanRoot rootBean) {
                            appendGoods(rootBean.getData());
                            loadMorePage++;
                        }
                    });
        } else {
            HttpUtil.getInstance().getServiceApi()
                    .getNavGoodsByOrder(navigationSid, page, sortType, sortOrder)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                        @Override
                        public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                            appendGoods(goodsListBeanRoot.getData());
                            // When the page just loaded is the last one, the list switches to the
                            // second feed; with pageCount 3, loading page 3 triggers
                            // loadFirstPage. page still increments, but it is not read while
                            // loadMoreMode stays on.
                            if (page >= goodsListBeanRoot.getPagination().getPageCount()) {
                                loadFirstPage();
                            }
                            page++;
                        }
                    });
        }
    }
}
