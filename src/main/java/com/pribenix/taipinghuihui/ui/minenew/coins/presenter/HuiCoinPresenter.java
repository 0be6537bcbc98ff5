/*
 * Fetches the points-mall goods list for HuiCoinMallActivity, tags every item with the current
 * layout type and a left/right flag, and hands the list to the view. getData always asks for page
 * 1 and then sets page to 2. getMoreData asks for page and advances it, and setParams changes
 * order and sort and resets page. The activity writes type directly, and the shared transformer
 * reads it when each response is mapped, so a layout switch applies to every batch loaded after
 * it.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.presenter;

import com.pribenix.taipinghuihui.bean.mall.coin.CoinGoodsBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivityPresenter;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.HuiCoinMallBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SimpleSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

public class HuiCoinPresenter extends BaseListActivityPresenter {
    /**
     * Layout type copied into each bean's item type: 1 for the two-column grid, 0 for single
     * full-width rows.
     */
    public int type;
    /**
     * Page that the next getMoreData requests. It is 0 until the first non-empty getData result
     * sets it to 2.
     */
    public int page;
    /**
     * Defaults match the activity's initial clickPoint of 2, coin value descending.
     */
    public String order = "Coin";
    public String sort = "DESC";

    /**
     * Reads type when each response arrives, not when the chain is built, and copies the tagged
     * beans into a new list.
     */
    private Observable.Transformer<CoinGoodsBeanRoot, List<HuiCoinMallBean>> transformer = new Observable.Transformer<CoinGoodsBeanRoot, List<HuiCoinMallBean>>() {
        @Override
        public Observable<List<HuiCoinMallBean>> call(Observable<CoinGoodsBeanRoot> coinGoodsBeanRootObservable) {
            return coinGoodsBeanRootObservable.map(new Func1<CoinGoodsBeanRoot, List<HuiCoinMallBean>>() {
                @Override
                public List<HuiCoinMallBean> call(CoinGoodsBeanRoot coinGoodsBeanRoot) {
                    List<HuiCoinMallBean> data = coinGoodsBeanRoot.data;
                    List<HuiCoinMallBean> beans = new ArrayList<>();
                    for (HuiCoinMallBean mallBean : data) {
                        mallBean.setItemType(type);
                        beans.add(mallBean);
                    }

                    return beans;
                }
            });
        }
    };


    public HuiCoinPresenter(BaseListActivity view, int type) {
        super(view);
        this.type = type;
    }

    /**
     * Only stores the new sort; the caller triggers the reload, which goes through getData and
     * requests page 1 anyway.
     */
    public void setParams(String order, String sort) {
        page = 1;
        this.order = order;
        this.sort = sort;
    }

    @Override
    public void getData(final boolean isPullRefresh) {

        Logl.e("HuiCoinPresenter.getData调用");

        // The page argument is a literal 1, not the page field, so a full load always starts from
        // the first page.
        HttpUtil.getInstance().getMallInterface().getCoinsGoodsList(1, order, sort)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!isPullRefresh) {
                            mView.showLoading();
                        }
                    }
                }).compose(transformer)
                .subscribe(new Subscriber<List<HuiCoinMallBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logl.e("积分商城错误：" + throwable.getMessage());
                        // A failed pull-to-refresh only closes the header and keeps the current
                        // list. A failed normal load shows the network-error view, whose retry
                        // runs a normal load again.
                        if (isPullRefresh) {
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
                    public void onNext(List<HuiCoinMallBean> datas) {
                        Logl.e("积分商城：size:" + datas.size());
                        // page is left unchanged when nothing came back, so getMoreData would
                        // still use its previous value.
                        if (datas.size() == 0) {
                            mView.loadNoData();
                        } else {
                            handleLeftOrRight(datas);
                            mView.loadData(datas);
                            page = 2;
                        }
                        // Runs for empty and non-empty results alike, so the refresh header or
                        // loading view is always dismissed after a successful response.
                        if (isPullRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {

        // No loading view and no empty check here; an empty batch still goes to loadMoreData and
        // advances page.
        HttpUtil.getInstance().getMallInterface().getCoinsGoodsList(page, order, sort)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(transformer)
                .subscribe(new SimpleSubscriber<List<HuiCoinMallBean>>() {

                    @Override
                    public void onNext(List<HuiCoinMallBean> list) {
                        handleLeftOrRight(list);
                        mView.loadMoreData(list);
                        page++;
                    }
                });
    }

    /**
     * Flags every other item starting with the first, counting within the batch passed in: for [a,
     * b, c], a and c get isShowRight true and b is left untouched, not set to false.
     */
    private void handleLeftOrRight(List<HuiCoinMallBean> datas) {
        boolean isLeft = true;
        for (HuiCoinMallBean data : datas) {
            if (isLeft) {
                data.isShowRight = true;
                isLeft = false;
            } else {
                isLeft = true;
            }
        }
    }
}
