/*
 * Turns paged goods data into one flat row list grouped by shop. getData clears the shop groups
 * and asks for page 1; getMoreData asks for the page held in `page`. Both pass the answer through
 * `transformer`, which merges the new goods into shopList. It then re-emits every shop's title row
 * followed by all of that shop's goods. Because shopList and page are shared between the two
 * calls, getData has to run before getMoreData so the grouping starts from an empty list.
 */
package com.pribenix.taipinghuihui.ui.event;

import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBean;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubMultiBean;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.SubListBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.home.base.IBasePresenter;
import com.pribenix.taipinghuihui.ui.home.base.ILoadDataView;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 征订商品列表，Presenter: rows are grouped by shop (a title row, then its goods), and every page
 * emits all rows loaded so far.
 */
public class GoodSubPresenter implements IBasePresenter {

    /**
     * The list view that receives every result: loadData for page 1, loadMoreData for later pages,
     * plus the loading, refresh and error states.
     */
    private final ILoadDataView<List<GoodSubMultiBean>> mView;
    /**
     * Next page to request: 2 once page 1 returns rows, then one more after each load-more.
     */
    private int page = 1;
    /**
     * Shops grouped so far, in first-seen order, each holding all of its goods from every page
     * loaded since the last getData; only the transformer adds to it.
     */
    private final List<SubListBean> shopList = new ArrayList<>();

    public GoodSubPresenter(ILoadDataView<List<GoodSubMultiBean>> view) {
        this.mView = view;
    }

    @Override
    public void getData(final boolean isRefresh) {
        // Without this, a refresh would add page 1's goods to shops that already hold them, and
        // every good would be listed twice.
        shopList.clear();
        HttpUtil.getInstance().createMallApi().getGoodSubList(1, 10)
                .compose(RxUtils.<GoodSubBeanRoot>applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        // A pull-to-refresh already shows its own indicator, so the full loading
                        // view is shown only for the first load or a retry.
                        if (!isRefresh) {
                            mView.showLoading();
                        }
                    }
                })
                .compose(transformer)
                .subscribe(new ToastErrorObserver<List<GoodSubMultiBean>>() {
                    @Override
                    public void onNext(List<GoodSubMultiBean> data) {
                        // An empty page becomes a single ITEM_NO_DATA row and `page` is left
                        // unchanged. A non-200 answer has already been turned into one
                        // ITEM_NO_DATA row by the transformer, so it arrives here with size 1 and
                        // takes the else branch.
                        if (data.size() == 0) {
                            data.add(new GoodSubMultiBean(GoodSubMultiBean.ITEM_NO_DATA, new GoodSubBean()));
                        } else {
                            // Page 1 has been consumed, so the next getMoreData asks for page 2.
                            page = 2;
                        }
                        mView.loadData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("GoodSub Error:" + e.getMessage());
                        // A failed refresh only stops the refresh indicator and keeps the rows on
                        // screen; a failed first load shows the network error with a retry that
                        // reruns getData(false).
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getData(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion closes whichever indicator this call opened: the refresh
                        // header for a refresh, the loading view otherwise.
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Requests ten goods of the current `page`; errors go to ToastErrorObserver's own onError,
        // because only onNext is overridden here.
        HttpUtil.getInstance().createMallApi().getGoodSubList(page, 10)
                .compose(RxUtils.<GoodSubBeanRoot>applySchedulers())
                .compose(transformer)
                .subscribe(new ToastErrorObserver<List<GoodSubMultiBean>>() {
                    @Override
                    public void onNext(List<GoodSubMultiBean> data) {
                        // The list is the whole accumulated grouping, not just this page's goods,
                        // since the transformer re-emits all of shopList.
                        mView.loadMoreData(data);
                        // The counter moves on only after a delivered page, so a failed load-more
                        // asks for the same page again next time.
                        page++;
                    }
                });
    }

    /**
     * Shared by getData and getMoreData; it is the only code that reads or extends shopList.
     */
    private final ObservableTransformer<GoodSubBeanRoot, List<GoodSubMultiBean>> transformer = new ObservableTransformer<GoodSubBeanRoot, List<GoodSubMultiBean>>() {
        @Override
        public ObservableSource<List<GoodSubMultiBean>> apply(Observable<GoodSubBeanRoot> upstream) {
            return upstream.map(new Function<GoodSubBeanRoot, List<GoodSubMultiBean>>() {
                @Override
                public List<GoodSubMultiBean> apply(GoodSubBeanRoot root) throws Throwable {
                    List<GoodSubMultiBean> mList = new ArrayList<>();
                    // On a non-200 code shopList is not touched, and the result is one placeholder
                    // row.
                    if (root.getCode() != 200) {
                        mList.add(new GoodSubMultiBean(GoodSubMultiBean.ITEM_NO_DATA, new GoodSubBean()));
                        return mList;
                    }
                    // Example: page 1 brings A1 (shop S1), B1 (S2) and A2 (S1), giving S1[A1, A2]
                    // and S2[B1] and the rows S1, A1, A2, S2, B1. Page 2 then brings A3 (S1),
                    // which joins S1, and the emitted list is S1, A1, A2, A3, S2, B1.
                    for (GoodSubBean item : root.getData()) {
                        boolean isFirstShop = true;
                        for (SubListBean shop : shopList) {
                            // Shops are matched by shop sid, and the scan does not stop at the
                            // first match, so it checks every shop already held.
                            if (shop.shopSid.equals(item.getShopSid())) {
                                shop.listSub.add(item);
                                isFirstShop = false;
                            }
                        }
                        if (isFirstShop) {
                            SubListBean newShop = new SubListBean(item.getShopSid(), item.getShopName(), new ArrayList<GoodSubBean>());
                            newShop.listSub.add(item);
                            shopList.add(newShop);
                        }
                    }
                    for (SubListBean shop : shopList) {
                        // The title row carries a GoodSubBean built only from the shop name; the
                        // goods rows below it carry the items themselves.
                        mList.add(new GoodSubMultiBean(GoodSubMultiBean.ITEM_TOP, new GoodSubBean(shop.shopName)));
                        for (GoodSubBean bean : shop.listSub) {
                            mList.add(new GoodSubMultiBean(GoodSubMultiBean.ITEM_MIDDLE, bean));
                        }
                    }
                    return mList;
                }
            });
        }
    };
}
