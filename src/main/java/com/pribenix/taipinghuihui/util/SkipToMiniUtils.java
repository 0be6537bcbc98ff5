/*
 * Moves the user from the app into other content: a WeChat mini program, or a special mall link
 * that opens either a category page or a web page. launchMiniProgram builds a WeChat SDK launch
 * request from the app's WeChat id and the configured mini program id and sends it.
 * openSpecialLink first asks the mall API what the code stands for, then chooses the screen from
 * the response type on the subscriber's callback.
 */
package com.pribenix.taipinghuihui.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.CategoryDetailActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialLinkBean;

import j.m0.b.config.UrlConfig;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

public class SkipToMiniUtils {

    /**
     * 跳转小程序
     */
    public static void launchMiniProgram(Context context, String path) {
        // Resets the app's tab position to 0 before leaving the app, so the first tab is selected
        // when the user comes back.
        TaipingApplication.getInstance().setTabPosition(0);
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.wechatAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = TaipingApplication.getInstance().getAppConfig().getMiniProgramId(); // 填小程序原始id
        req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // In the WeChat SDK, miniprogramType 0 opens the release build and 2 opens the preview
        // build, so the preview flag in the app config picks between them.
        if (TaipingApplication.getInstance().getAppConfig().isMiniProgramPreview()){
            req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
        }else {
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        }
        api.sendReq(req);
    }

    public static void openSpecialLink(Context context, String specialCode) {
        // A null or empty code makes no request and opens nothing.
        if (TextUtils.isEmpty(specialCode)) {
            return;
        }
        // The request runs with RxUtils' schedulers, and network errors go to ToastErrorObserver;
        // the context stays captured by the observer until the response arrives.
        HttpUtil.getInstance().createMallApi().getSpecialLink(specialCode)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<SpecialLinkBean>>() {
                    @Override
                    public void onNext(ResponseBean<SpecialLinkBean> responseBean) {
                        // Only code 200 with non-null data navigates; a 200 with null data does
                        // nothing, and any other code only shows the server's message.
                        if (responseBean.getCode() == 200) {
                            SpecialLinkBean linkBean = responseBean.getData();
                            if (linkBean != null) {
                                // Type 2 opens the native category page using the link's name and
                                // sid; every other type opens a web page.
                                if (linkBean.getType() == 2) {
                                    CategoryDetailActivity.launch(context, linkBean.getName(), linkBean.getSid(), "");
                                } else {
                                    String loadUrl;
                                    // For example, code "A1" with identity 1 loads
                                    // mallChannelSpecialUrl + "A1&isEmployee=1&channel=ooo_PJ";
                                    // any other identity sends isEmployee=0.
                                    if (TaipingApplication.instance.getUserIdentity() == 1) {
                                        loadUrl = UrlConfig.mallChannelSpecialUrl + specialCode + "&isEmployee=1&channel=ooo_PJ";
                                    } else {
                                        loadUrl = UrlConfig.mallChannelSpecialUrl + specialCode + "&isEmployee=0&channel=ooo_PJ";
                                    }
                                    WebViewActivity.startWebViewWithChannel(context, loadUrl, specialCode, "");
                                }
                            }
                        } else {
                            ToastUtil2.showToastText(responseBean.getMessage());
                        }
                    }
                });

    }
}
