/*
 * Sends a coupon check with a sign and code pair and passes the server's base response to a
 * ListDataView. setSignAndCode must be called first. useCard checks both values through isValid
 * and sends nothing when either is missing.
 */
package com.pribenix.taipinghuihui.ui.event.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.mvp.view.ListDataView;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import java.util.Map;

public class CardCodeUsePresenter {
    public ListDataView view;
    public String sign;
    public String code;
    public CardCodeUsePresenter(ListDataView view) {
        this.view = view;
    }

    public void setSignAndCode(String sign, String code) {
        this.sign = sign;
        this.code = code;
    }

    /**
     * Returns true only when both sign and code are non-empty; otherwise it shows a toast and
     * returns false, so callers need not report the failure themselves.
     */
    public final boolean isValid() {
        if (!TextUtils.isEmpty(sign) && !TextUtils.isEmpty(code)) {
            return true;
        }
        ToastUtil2.showToastText("the sign or code is null");
        return false;
    }

    public void useCard(boolean refresh) {
        if (!isValid()) {
            return;
        }
        // The two values travel as a JSON body with the keys "sign" and "code".
        Map map = new ArrayMap<>();
        map.put("sign", sign);
        map.put("code", code);
        HttpUtil.getInstance().getMainApi().updateCouponCheck(HttpUtil.toJsonBody(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean resultBean) {
                        view.showData(resultBean);
                    }
                });
    }
}
