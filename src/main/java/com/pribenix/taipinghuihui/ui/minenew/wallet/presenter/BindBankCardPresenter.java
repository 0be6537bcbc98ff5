/*
 * Sends a bank-card binding request built from the map given to setParams, and on success passes
 * the returned trace number string to the ResultCallback. setParams must be called before
 * bindBankCard, because the stored map is turned into JSON by JsonParse and posted to
 * applyBindBankCard. A non-200 response shows its message as a toast instead.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.TranceBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;
import app.util.LogUtils2;
import app.util.ToastUtil2;

import java.util.Map;

public class BindBankCardPresenter {
    /**
     * Request fields for the binding call, held until bindBankCard runs.
     */
    public Map params;
    public ResultCallback view;

    public BindBankCardPresenter(ResultCallback view) {
        this.view=view;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public void bindBankCard(boolean appendData){
        // A map holding fewer than three entries is logged and dropped: nothing is sent and the
        // callback never fires. For example, a two-entry map stops here, while a three-entry map
        // goes on to the request.
        if (params!=null&&params.size()<3){
            LogUtils2.logDebug("the params is lost.");
            return;
        }
        HttpUtil.getInstance().getMainApi().applyBindBankCard(JsonParse.crateMapJson(params))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<TranceBean>>() {
                    @Override
                    public void onNext(ResponseBean<TranceBean> tranceBeanResponseBean) {
                        LogUtils2.logDebug(tranceBeanResponseBean.toString());
                        if (tranceBeanResponseBean.getCode()==200){
                            // onSuccess receives only the trace number string, not the whole
                            // TranceBean.
                            String code=tranceBeanResponseBean.getData().getTranceNum();
                            view.onSuccess(code);
                        }else {
                            ToastUtil2.showToastText(tranceBeanResponseBean.getMessage());
                        }
                    }
                });
    }
}
