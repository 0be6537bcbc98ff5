/*
 * Loads a shop's goods in a single request and pushes them into a BaseListFragment view, with no
 * paging. getData fetches by merchant sid on the io scheduler and shows a loading view only for
 * non-pull loads. It tags the items with type 1 through Util.applyGoodsItemType before calling
 * loadData. On error it either ends the pull refresh or shows a retry view. getMoreData always
 * reports an empty page.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

public class AuthorStorePresenter extends BaseListFragmentPresenter {
    String merchantSid;
    public AuthorStorePresenter(BaseListFragment fragment,String mSid) {
        super(fragment);
        merchantSid = mSid;
    }

    @Override
    public void getData(final boolean isPullRefresh) {
        Logl.e("HuiCoinPresenter.getData调用");
        HttpUtil.getInstance().getMallInterface().getAuthorGoodsList(merchantSid)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        if (!isPullRefresh) {
                            mView.showLoading();
                        }
                    }
                })
                .subscribe(new Subscriber<GoodsListBeanRoot>() {
                    @Override
                    public void onError(Throwable e) {
                        Logl.e("商城错误：" + e.getMessage());
                        if (isPullRefresh) {
                            mView.finishRefresh();
                        } else {
                            // Retry reloads as a non-pull load, so the loading view is shown again
                            // for the new attempt.
                            mView.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override public void onRetry() {
                                    getData(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        // An empty result goes to loadNoData and returns before the finishRefresh
                        // or hideLoading step below.
                        if (goodsListBeanRoot.getData().size() == 0) {
                            mView.loadNoData();
                            return;
                        }
                        // Applied before loadData so the list reaches the view with its item types
                        // already set.
                        Util.applyGoodsItemType(1, goodsListBeanRoot.data);
                        mView.loadData(goodsListBeanRoot.getData());

                        if (isPullRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                });
    }

    @Override
    public void getMoreData() {
        // Every load-more request receives this empty list, because getData already delivered the
        // whole shop list in one response.
        List moreList = new ArrayList<>();
        //没有更多
        mView.loadMoreData(moreList);
    }
}
