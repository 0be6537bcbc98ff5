/*
 * Shows the goods of one shop in a list fragment from a single unpaged request keyed by shopSid.
 * getData maps a non-200 response or null data to an empty list. An empty list becomes a
 * one-element list built with AuthorGoodsBean(0), and otherwise every item is marked as item type
 * 1. getMoreData makes no request and hands the view an empty list straight away.
 */
package com.pribenix.taipinghuihui.ui.home.cms.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.home.base.ReadHelper;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorGoodsBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Func1;

/**
 * desc   : 作者商品
 */

public class AuthorGoodsPresenter extends BaseListFragmentPresenter {

    /**
     * The only request parameter besides the shared headers; there is no page counter because
     * goods come in one response.
     */
    private String shopSid;

    public AuthorGoodsPresenter(BaseListFragment mView, String shopSid) {
        super(mView);
        this.shopSid = shopSid;
    }

    @Override
    public void getData(final boolean isPullRefresh) {
        HttpUtil.getInstance().getReadInterface().authorGoods(ReadHelper.getHeaders(), shopSid)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!isPullRefresh)
                            mView.showLoading();
                    }
                })
                .map(new Func1<ResponseBean<List<AuthorGoodsBean>>, List<AuthorGoodsBean>>() {
                    @Override
                    public List<AuthorGoodsBean>  call(ResponseBean<List<AuthorGoodsBean>> listResponseBean) {
                        // A failed code and missing data are treated the same way, so both end up
                        // as the one-element list in onNext instead of an error.
                        if (listResponseBean.getCode() == 200 && listResponseBean.getData() != null) {
                            return listResponseBean.getData();
                        } else {
                            return new ArrayList<>();
                        }
                    }
                })
                .subscribe(new BaseSubscriber<List<AuthorGoodsBean>>() {
                    @Override
                    public void onNext(List<AuthorGoodsBean> authorGoodsBeans) {
                        // The AuthorGoodsBean(0) entry is the only item the view gets when the
                        // shop has no goods.
                        if (authorGoodsBeans.size() == 0 ) {
                            authorGoodsBeans.add(new AuthorGoodsBean(0));
                            mView.loadData(authorGoodsBeans);
                        } else {
                            for (AuthorGoodsBean goodsBean : authorGoodsBeans) {
                                goodsBean.setItemType(1);
                            }
                            mView.loadData(authorGoodsBeans);
                        }
                        if (isPullRefresh)
                            mView.finishRefresh();
                        else
                            mView.hideLoading();
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Since everything arrives in getData, load-more completes at once with no items.
        mView.loadMoreData(new ArrayList<>());
    }
}
