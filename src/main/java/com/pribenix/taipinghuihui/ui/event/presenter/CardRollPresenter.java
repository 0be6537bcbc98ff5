/*
 * Requests the coupons of one order card and forwards the whole response bean to an ItemDataView.
 * The card code and page size are fixed at construction, so every call to loadRollData sends the
 * same request.
 */
package com.pribenix.taipinghuihui.ui.event.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.CardRootBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.mvp.view.ItemDataView;
import app.net.observer.ToastErrorObserver;

public class CardRollPresenter {
    public int pageSize;
    public String cardCode;
    public ItemDataView view;

    public CardRollPresenter(ItemDataView view, String cardCode, int pageSize) {
        this.view = view;
        this.cardCode = cardCode;
        this.pageSize = pageSize;
    }

    public void loadRollData(boolean refresh) {
        // Errors are left to ToastErrorObserver's default handling, since only onNext is
        // overridden.
        HttpUtil.getInstance().getMainApi()
                .getOrderCoupons(cardCode, pageSize)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardRootBean>() {
                    @Override
                    public void onNext(CardRootBean cardRootBean) {
                        view.showData(cardRootBean);
                    }
                });
    }
}
