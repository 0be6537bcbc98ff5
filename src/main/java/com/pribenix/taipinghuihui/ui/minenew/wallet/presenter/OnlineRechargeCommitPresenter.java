/*
 * Fetches the pay channels for the channel name set by setUseChannel from the mall API, and hands
 * the list to the ResultCallback. setUseChannel must be called first. The channel name is the only
 * field sent, as JSON under useChannel. A non-200 response reaches neither the callback nor a
 * toast.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.PayChannelBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;
import app.util.LogUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineRechargeCommitPresenter {
    public String useChannel;
    public ResultCallback<List<PayChannelBean>> view;
    public OnlineRechargeCommitPresenter(ResultCallback view){
        this.view=view;
    }
    public void setUseChannel(String useChannel) {
        this.useChannel = useChannel;
    }
    public void commitOnlineRecharge(boolean appendData){
        // A null or empty channel is logged and the request is skipped, so the callback is never
        // called for it.
        if (TextUtils.isEmpty(useChannel)){
            LogUtils2.logDebug("the use channel is empty");
            return;
        }
        Map<String,Object> params=new HashMap<>();
        params.put("useChannel",useChannel);
        HttpUtil.getInstance().createMallApi().getPayChannels(JsonParse.crateMapJson(params))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<PayChannelBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<PayChannelBean>> listResponseBean) {
                        // Only the list payload is passed on; the ResponseBean wrapper and its
                        // code stay here.
                        if (listResponseBean.getCode()==200){
                           view.onSuccess(listResponseBean.getData());
                        }
                    }
                });
    }
}
