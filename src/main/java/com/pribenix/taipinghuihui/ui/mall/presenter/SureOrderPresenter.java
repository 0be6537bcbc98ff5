/*
 * Builds a fixed confirm-order list and delivers it to an ILoadDataView through RxJava. getData
 * makes one top item from the order's contact and shop fields, one middle item per goods entry in
 * order, and one bottom item from the remaining fields. It then emits the whole list once and
 * completes. The isXiaLaRefresh flag decides what the view shows: on pull refresh, finishRefresh
 * on success or failure; otherwise a loading view ended by hideLoading, or a network-error screen
 * with retry.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import com.pribenix.taipinghuihui.bean.mall_bean.SureOrderBean;
import com.pribenix.taipinghuihui.bean.mall_bean.SureOrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.SureOrderMultiItem;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.home.base.IBasePresenter;
import com.pribenix.taipinghuihui.ui.home.base.ILoadDataView;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class SureOrderPresenter implements IBasePresenter {



    /**
     * Receives loading state, the built list and error callbacks; it is set once by the
     * constructor.
     */
    private ILoadDataView mView;
    public SureOrderPresenter(ILoadDataView mView) {
        this.mView = mView;
    }

    @Override
    public void getData(boolean isXiaLaRefresh) {
        // The list is built inside the subscribe callback, so nothing is created until the
        // subscribe call at the end of this chain runs it.
        Observable.create((Observable.OnSubscribe<List<SureOrderMultiItem>>) subscriber -> {


            List<SureOrderBean.SureOrderGoods> listGoods = new ArrayList<>();
            listGoods.add(new SureOrderBean.SureOrderGoods("来呀","来呀","来呀","来呀",true,"来呀","1"));
            listGoods.add(new SureOrderBean.SureOrderGoods("来呀1","来呀1","来呀1","来呀1",true,"来呀1","1"));
            listGoods.add(new SureOrderBean.SureOrderGoods("来呀2","来呀2","来呀2","来呀2",false,"来呀1","10"));

            SureOrderBean bean = new SureOrderBean("名字","随便写的","随便写的","随便写的",listGoods,"随便写的","随便写的","随便写的","随便写的","随便写的","随便写的");
            List<SureOrderMultiItem> multiItems = new ArrayList<>();
            // item types: 0 = address, 1 = goods, 2 = user info
            multiItems.add(new SureOrderMultiItem(SureOrderMultiItem.SURE_ORDER_TOP,new SureOrderListBean(bean.name,bean.phone,bean.address,bean.shopName)));
            // Adds one goods item per entry and keeps their order. With the three entries above,
            // the list ends as top, three goods, bottom: five items in all.
            for (int i = 0; i < bean.listGoods.size(); i++) {
                SureOrderBean.SureOrderGoods goods = bean.listGoods.get(i);
                multiItems.add(new SureOrderMultiItem(SureOrderMultiItem.GOODS_MIDDLE,new SureOrderListBean(goods.pic,goods.goodsName,goods.goodsIntro,goods.goodsPrice,goods.goodsZhuangxiang,goods.goodsNum,goods.goodsNum)));
            }
            // Blocks whichever thread runs this callback for three seconds before the bottom item
            // is added and the list is emitted. An interrupt is only printed, and the list is
            // still emitted.
            try {
                Thread.sleep(3*1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            multiItems.add(new SureOrderMultiItem(SureOrderMultiItem.OTHER_BOTTOM,new SureOrderListBean(bean.liuyan,bean.name,bean.liuyan,bean.name,bean.liuyan,bean.peisongFun)));
            subscriber.onNext(multiItems);
            subscriber.onCompleted();
        }).doOnSubscribe(() -> {
            // Pull refresh skips the loading view. This matches onCompleted and onError, which
            // call finishRefresh instead of hideLoading on that path.
            if (!isXiaLaRefresh) {
                mView.showLoading();
            }
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Subscriber<List<SureOrderMultiItem>>() {
                    @Override
                    public void onCompleted() {
                        Logl.e("presenter:onCompleted:" + isXiaLaRefresh);
                        if (isXiaLaRefresh) {
                            mView.finishRefresh();
                        } else {
                            Logl.e("hide运行到哪去了？");
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isXiaLaRefresh) {
                            mView.finishRefresh();
                        } else {
                            // Retry reloads with isXiaLaRefresh false, so the loading view shows
                            // again for the retried request.
                            mView.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getData(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(List<SureOrderMultiItem> list) {
                        Logl.e("presenter:onNext");
                        mView.loadData(list);
                    }
                });
    }

    @Override
    public void getMoreData() {

    }
}
