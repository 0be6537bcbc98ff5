/*
 * Fetches the vouchers of a card, using a token and page size given at construction, and unwraps
 * the response envelope before it reaches an ItemDataView. On success only the data part is shown.
 * Failures reported inside the envelope become a toast of the server message instead.
 */
package com.pribenix.taipinghuihui.ui.event.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.CardVoucherBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.mvp.view.ItemDataView;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

public class CardVoucherPresenter {
    public String cardCode;
    public String token;
    public int pageSize;
    public ItemDataView view;

    public CardVoucherPresenter(ItemDataView view, String cardCode, int pageSize, String token) {
        this.view = view;
        this.cardCode = cardCode;
        this.pageSize = pageSize;
        this.token = token;
    }

    public void loadVoucher(boolean refresh) {
        HttpUtil.getInstance().getMainApi()
                .getCardVoucher(cardCode, token, pageSize)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CardVoucherBean>>() {
                    @Override
                    public void onNext(ResponseBean<CardVoucherBean> cardVoucherRootBean) {
                        // The view only sees data for code 200; any other code, such as 500,
                        // leaves the view untouched and toasts the server message.
                        if (cardVoucherRootBean.getCode() == 200) {
                            view.showData(cardVoucherRootBean.getData());
                        } else {
                            ToastUtil2.showToastText(cardVoucherRootBean.getMessage());
                        }
                    }
                });
    }
}
