/*
 * Handles the response to a token request for a web page. A non-empty token from TpbbWinTokenBean
 * leads to a benzLogin call on the second API, with the token and the URL given at construction.
 * Errors and the login result are only passed to StubUtil.emptyAction, so no callback or state
 * change comes out of this observer.
 */
package com.pribenix.taipinghuihui.ui;

import com.pribenix.taipinghuihui.bean.TpbbWinTokenBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.StubUtil;

import java.util.HashMap;
import java.util.Map;

public class WinTokenObserver extends ToastErrorObserver<TpbbWinTokenBean> {

    /**
     * The return URL passed to benzLogin along with the token.
     */
    private final String webUrl;
    private final WebViewActivity activity;

    public WinTokenObserver(WebViewActivity webViewActivity, String url){
        this.activity = webViewActivity;
        this.webUrl = url;
    }

    @Override
    public void onError(Throwable e) {
        StubUtil.emptyAction("trace-5",e.getMessage());
    }

    @Override
    public void onNext(TpbbWinTokenBean responseBean) {
        StubUtil.emptyAction("trace--5",responseBean.getResponse());
        // An empty token string skips the login call altogether.
        if(!responseBean.getResponse().isEmpty()){
            // The map is built only to turn into a string for the trace call. benzLogin takes the
            // token and URL as separate arguments.
            Map<String, String> data = new HashMap<>();
            data.put("token", responseBean.getResponse());
            data.put("returnUrl", webUrl);
            StubUtil.emptyAction("trace--5",data.toString());
            HttpUtil.getInstance().createSecondApi()
                        .benzLogin(responseBean.getResponse(),webUrl)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ToastErrorObserver<Object>() {
                            @Override
                            public void onError(Throwable e) {
                                StubUtil.emptyAction("trace--3",e.toString());
                            }

                            @Override
                            public void onNext(Object o) {
                                StubUtil.emptyAction("trace--3",o.toString());
                            }
                        });
        }
    }
}
