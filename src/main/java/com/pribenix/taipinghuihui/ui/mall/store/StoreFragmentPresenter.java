/*
 * Loads a store's goods in pages for a list fragment and passes them to its view. getData()
 * fetches page 1 and, on a non-empty result, sets the counter to 2; getMoreData() fetches the page
 * the counter names and advances it, so getData() must succeed first. Both share merchantSid,
 * order and sort, and both pass results through handleLeftOrRight.
 */
package com.pribenix.taipinghuihui.ui.mall.store;

import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SimpleSubscriber;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * desc   : 店铺的presenter
 */

public class StoreFragmentPresenter extends BaseListFragmentPresenter {

    /**
     * Next page to request; it is 0 until the first non-empty getData() result sets it to 2.
     */
    private int page;

    String merchantSid;
    String msCategorySid;
    /**
     * Public so the fragment can change it before the first request.
     */
    public String order = "Composite";
    private String sort = "DESC";

    public StoreFragmentPresenter(BaseListFragment baseListFragment, String msCategorySid, String merchantSid) {
        super(baseListFragment);
        this.msCategorySid = msCategorySid;
        this.merchantSid = merchantSid;
    }

    @Override
    public void getData(final boolean isPullRefresh) {
        Logl.e("HuiCoinPresenter.getData调用");
        HttpUtil
                .getInstance()
                .getMallInterface()
                .getStoreGoodsListNewStyle(merchantSid,1,order,sort)
                .compose(RxUtils.rxSchedulerHelper())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // A pull refresh already shows its header, so the full loading view
                        // appears only for a normal load.
                        if (!isPullRefresh){
                            mView.showLoading();
                        }
                    }
                })
                .subscribe(new Subscriber<GoodsListBeanRoot>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logl.e("商城错误："+e.getMessage());
                        // A failed pull refresh keeps the current list and only closes the header;
                        // a failed normal load shows an error screen whose retry repeats a normal
                        // load.
                        if (isPullRefresh){
                            mView.finishRefresh();
                        }else {
                            mView.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getData(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(GoodsListBeanRoot root) {
                        // An empty first page shows the no-data state and returns before page is
                        // set.
                        if (root.getData().size() == 0){
                            mView.loadNoData();
                            return;
                        }
                        mView.loadData(handleLeftOrRight(root.getData()));
                        page = 2;
                        if (isPullRefresh){
                            mView.finishRefresh();
                        }else {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {

        HttpUtil
                .getInstance()
                .getMallInterface()
                .getStoreGoodsListNewStyle(merchantSid,page,order,sort)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new SimpleSubscriber<GoodsListBeanRoot>(){
                    @Override
                    public void onNext(GoodsListBeanRoot root) {
                        mView.loadMoreData(handleLeftOrRight(root.getData()));
                        // A failed request leaves page unchanged, so the next attempt asks for the
                        // same page.
                        page++;
                    }
                });
    }

    /**
     * Sets isShowRight on items at even positions and leaves odd ones untouched: for five items,
     * positions 0, 2 and 4 are marked. Each page restarts at position 0.
     */
    private List<GoodsBean> handleLeftOrRight(List<GoodsBean> data) {
        boolean isLeft = true;
        for (GoodsBean goodsBean : data) {
            if (isLeft) {
                goodsBean.isShowRight = true;
                isLeft = false;
            } else {
                isLeft = true;
            }
        }

        return data;
    }
}
