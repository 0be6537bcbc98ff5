/*
 * Loads a paged list of goods from the mall API and turns each response into rows for the
 * activity: shop header rows (type 0) followed by that shop's item rows (type 1), or a single type
 * 3 row for a non-200 code or an empty first result. start() fetches the current page,
 * ShopGroupTransformer maps the response through ShopGroupFunction, and LoadMoreObserver appends
 * the rows and advances page. Grouping state lives in subList, which ShopGroupFunction reaches
 * through getSubList and extends with each response, so shops seen on earlier pages keep their
 * position. LoadingObserver and ShowLoadingConsumer handle the first load and the loading view,
 * keyed by whether the load is a pull-to-refresh.
 */
package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBean;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubMultiBean;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.SubListBean;

import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SupplementarySubPresenter extends ActivityPresenter {


    /**
     * Page number passed to getGoodSubList; it is 0 until LoadingObserver sets it to 2 after a
     * non-empty result, then LoadMoreObserver increments it after each appended page.
     */
    public int page;
    /**
     * Shop groups built up across every response that ShopGroupFunction handles; each entry holds
     * one shop's items in arrival order, and a later page's items for a known shop are appended to
     * that shop's existing entry.
     */
    public List<SubListBean> subList = new ArrayList<>();

    /**
     * Writes the page and returns the same value, so a caller can assign and use it in one
     * expression.
     */
    public static int setPage(SupplementarySubPresenter presenter, int page) {
        presenter.page = page;
        return page;
    }

    /**
     * Hands out the presenter's own list, so the grouping code changes the presenter's state
     * through it.
     */
    public static List getSubList(SupplementarySubPresenter presenter) {
        return presenter.subList;
    }

    // Returns the current page and then advances it.
    public static int nextPage(SupplementarySubPresenter presenter) {
        return presenter.page++;
    }

    /**
     * Next page: grouped by shop (ShopGroupTransformer), appended by LoadMoreObserver, which moves
     * the page on.
     */
    @Override
    public void start() {
        // Requests 10 items per page; the page advances only in LoadMoreObserver.onNext, so after
        // a failed request calling start again asks for the same page.
        HttpUtil.getInstance().createMallApi().getGoodSubList(page, 10)
                .compose(RxUtils.applySchedulers())
                .compose(new ShopGroupTransformer(this))
                .subscribe(new LoadMoreObserver(this));
    }

    @Override
    public void setLoading(boolean isFirstRefresh) {
        throw null;
    }

    protected SupplementarySubPresenter() {
        super(null);
    }

    /**
     * Handles a first load of the list; isFirstRefresh separates a pull-to-refresh, which only has
     * its refresh indicator stopped, from a full-screen load that ends by showing the content or
     * an error view.
     */
    public static class LoadingObserver extends ToastErrorObserver<List<GoodSubMultiBean>> {
        public final SupplementarySubPresenter presenter;
        public final boolean isFirstRefresh;

        public LoadingObserver(SupplementarySubPresenter presenter, boolean isFirstRefresh) {
            this.presenter = presenter;
            this.isFirstRefresh = isFirstRefresh;
        }

        @Override
        public void onNext(List<GoodSubMultiBean> data) {
            // An empty result gets one type 3 row holding a blank GoodSubBean, the same row
            // ShopGroupFunction builds for a non-200 code, and the page is left as it was.
            if (data.size() == 0) {
                data.add(new GoodSubMultiBean(3, new GoodSubBean()));
            } else {
                // Sets the next page to request to 2, so a following start() asks for page 2.
                SupplementarySubPresenter.setPage(presenter, 2);
            }
            presenter.activity.loadData(data);
        }

        @Override
        public void onError(Throwable e) {
            LogUtils2.logDebug("Order Error:" + e.getMessage());
            if (isFirstRefresh) {
                presenter.activity.stopRefresh();
            } else {
                // The retry listener routes back to setLoading(false), the non-refresh path.
                presenter.activity.showNetError(new RetryListener(this));
            }
        }

        @Override
        public void onComplete() {
            if (isFirstRefresh) {
                presenter.activity.stopRefresh();
            } else {
                presenter.activity.showContent();
            }

            LogUtils2.logDebug("presenter:onCompleted");
        }

        public static class RetryListener implements EmptyLayout.OnRetryListener {
            public final LoadingObserver observer;

            public RetryListener(LoadingObserver observer) {
                this.observer = observer;
            }

            @Override
            public void onRetry() {
                this.observer.presenter.setLoading(false);
            }
        }
    }

    /**
     * Shows the full-screen loading view when handed the subscription's Disposable, skipped for a
     * pull-to-refresh.
     */
    public static class ShowLoadingConsumer implements Consumer<Disposable> {
        public final SupplementarySubPresenter presenter;
        public final boolean isFirstRefresh;

        public ShowLoadingConsumer(SupplementarySubPresenter presenter, boolean isFirstRefresh) {
            this.presenter = presenter;
            this.isFirstRefresh = isFirstRefresh;
        }

        @Override
        public void accept(Disposable disposable) throws Throwable {
            if (!this.isFirstRefresh) {
                this.presenter.activity.showLoading();
            }

        }
    }

    /**
     * Appends one page of rows; only onNext is overridden, so error and completion handling come
     * from ToastErrorObserver.
     */
    public static class LoadMoreObserver extends ToastErrorObserver<List<GoodSubMultiBean>> {
        public final SupplementarySubPresenter presenter;

        public LoadMoreObserver(SupplementarySubPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onNext(List<GoodSubMultiBean> data) {
            presenter.activity.loadMoreData(data);
            // Advancing after the rows are handed over means the page moves on only when a page
            // has actually arrived.
            SupplementarySubPresenter.nextPage(presenter);
        }
    }

    /**
     * Turns each raw response into display rows, using the presenter's subList as grouping state
     * that lasts between pages.
     */
    public static class ShopGroupTransformer implements ObservableTransformer<GoodSubBeanRoot,List<GoodSubMultiBean>> {
        public final SupplementarySubPresenter presenter;

        public ShopGroupTransformer(SupplementarySubPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public ObservableSource<List<GoodSubMultiBean>> apply(Observable<GoodSubBeanRoot> upstream) {
            return upstream.map(new ShopGroupFunction(this));
        }

        public static class ShopGroupFunction implements Function<GoodSubBeanRoot, List<GoodSubMultiBean>> {
            public final ShopGroupTransformer transformer;

            public ShopGroupFunction(ShopGroupTransformer transformer) {
                this.transformer = transformer;
            }

            // Groups the received items by shop and flattens them into header (0) and item (1) rows.
            @Override
            public List<GoodSubMultiBean> apply(GoodSubBeanRoot goodSubBeanRoot) throws Throwable {
                List<GoodSubMultiBean> goodSubMultiBeanList = new ArrayList<>();
                // Any code other than 200 yields just one type 3 row and leaves subList untouched.
                if (goodSubBeanRoot.getCode() != 200) {
                    goodSubMultiBeanList.add(new GoodSubMultiBean(3, new GoodSubBean()));
                } else {
                    Iterator iterator = goodSubBeanRoot.getData().iterator();

                    while(true) {
                        if (!iterator.hasNext()) {
                            // Only the items of this response are emitted, since rows of earlier pages are
                            // already in the list; grouping still uses the presenter's accumulated list.
                            iterator = SupplementarySubPresenter.getSubList(this.transformer.presenter).iterator();

                            // Example: subList holds shop A with a1 from an earlier page and the
                            // response is [a2, b1]; a2 is appended to A, a new entry B gets b1,
                            // and the rows are header A, a2, header B, b1, with a1 not emitted.
                            while(iterator.hasNext()) {
                                SubListBean subListBean = (SubListBean)iterator.next();
                                // One header row per shop with items in this response, followed by those
                                // items, keeping the order in which shops were first seen.
                                boolean headerAdded = false;
                                Iterator beanIterator = subListBean.listSub.iterator();

                                while(beanIterator.hasNext()) {
                                    GoodSubBean goodSubBean = (GoodSubBean)beanIterator.next();
                                    // contains relies on GoodSubBean's equals, which decides
                                    // whether a stored item counts as part of this response.
                                    if (!goodSubBeanRoot.getData().contains(goodSubBean)) {
                                        continue;
                                    }
                                    if (!headerAdded) {
                                        // The header row is a GoodSubBean built from the shop name
                                        // alone.
                                        goodSubMultiBeanList.add(new GoodSubMultiBean(0, new GoodSubBean(subListBean.shopName)));
                                        headerAdded = true;
                                    }
                                    goodSubMultiBeanList.add(new GoodSubMultiBean(1, goodSubBean));
                                }
                            }
                            break;
                        }

                        GoodSubBean goodSubBean = (GoodSubBean)iterator.next();
                        boolean isNewItem = true;
                        // Each item is added to every subList entry whose shopSid equals its own;
                        // an entry is created only when none matches, so later items of the same
                        // shop, in this response or later ones, join that one entry.
                        Iterator subIterator = SupplementarySubPresenter.getSubList(this.transformer.presenter).iterator();

                        while(subIterator.hasNext()) {
                            SubListBean subListBean = (SubListBean)subIterator.next();
                            if (subListBean.shopSid.equals(goodSubBean.getShopSid())) {
                                subListBean.listSub.add(goodSubBean);
                                isNewItem = false;
                            }
                        }

                        if (isNewItem) {
                            SubListBean subListBean = new SubListBean(goodSubBean.getShopSid(), goodSubBean.getShopName(), new ArrayList());
                            subListBean.listSub.add(goodSubBean);
                            SupplementarySubPresenter.getSubList(this.transformer.presenter).add(subListBean);
                        }
                    }
                }

                // A code-200 response with no data returns an empty list, which LoadingObserver
                // turns into a type 3 row but LoadMoreObserver passes on unchanged.
                return goodSubMultiBeanList;
            }
        }
    }
}
