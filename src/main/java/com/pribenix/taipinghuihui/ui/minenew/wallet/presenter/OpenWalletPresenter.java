/*
 * Sends the real-name details held in the map from setParams to the main API's setRealName call,
 * and passes the response BaseBean straight to the ResultCallback. setParams must run before
 * openWallet.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.presenter;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;
import app.util.LogUtils2;

import java.util.Map;

public class OpenWalletPresenter {
    public Map params;
    public ResultCallback view;
    public OpenWalletPresenter(ResultCallback view){
        this.view=view;
    }

    public void setParams(Map params) {
        this.params = params;
    }
    public void openWallet(boolean appendData){
        // size() is read on the stored map directly, so setParams has to have been called. A map
        // with fewer than five entries is logged and no request is sent.
        if (params.size()<5){
            LogUtils2.logDebug("the params is lost.");
            return;
        }
        HttpUtil.getInstance().getMainApi().setRealName(JsonParse.crateMapJson(params))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Every response reaches onSuccess whatever its code, so the callback has
                        // to check the result itself.
                        view.onSuccess(baseBean);
                    }
                });
    }
}
