/*
 * Validates and sends a card activation request built from a caller-supplied parameter map, then
 * hands the parsed response to a SingleDataView. setParams must run before activate, because
 * activate relies on the code and name it pulls from the map. The whole map, not only those two
 * values, is converted into the request body.
 */
package com.pribenix.taipinghuihui.ui.event.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.event.bean.CardActivateRootBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.mvp.view.SingleDataView;
import app.net.observer.ToastErrorObserver;

import java.util.HashMap;
import java.util.Map;

public class CardActivationPresenter {
    public SingleDataView view;
    public Map params = new HashMap();
    public String cardCode;
    public String cardName;

    /**
     * Replaces the stored map and caches its "code" and "name" entries as Strings; a non-String
     * value under either key makes the cast throw ClassCastException.
     */
    public void setParams(Map params) {
        this.params = params;
        cardCode = (String) params.get("code");
        cardName = (String) params.get("name");
        String phone = (String) params.get("mobile");
        String idCard = (String) params.get("idCard");
    }

    public CardActivationPresenter(SingleDataView view) {
        this.view = view;
    }

    public void activate(boolean loading) {
        // Throws to the caller before any request is made when either value is null or empty, for
        // example when setParams was never called.
        if (TextUtils.isEmpty(cardCode) || TextUtils.isEmpty(cardName)) {
            throw new RuntimeException("the code or name is null");
        }
        HttpUtil.getInstance().getMainApi()
                .activateCoupon(cardCode,JsonParse.crateMapJson(params))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardActivateRootBean>() {
                    @Override
                    public void onNext(CardActivateRootBean cardActivateRootBean) {
                        view.showData(cardActivateRootBean);
                    }
                });
    }
}
