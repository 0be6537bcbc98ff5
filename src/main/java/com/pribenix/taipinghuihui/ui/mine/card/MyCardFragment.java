/*
 * Shows a web page in a Tencent X5 WebView and exposes native actions to it through a JavaScript
 * object named javaInterface. onCreateView inflates the layout, then calls initWebSettings, which
 * configures the WebView and injects the bridge. It also installs a client that stores each page
 * URL in pageUrl as loading starts; the bridge checks that URL before handing user data to the
 * page. Bridge methods open screens through the application context, send requests through
 * HttpUtil, or call back into the host activity cast to CardPicActivity. Those callbacks therefore
 * need the fragment to be hosted by that activity.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.PicShareActivity;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.base_bean.JsData;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.event.order.SureTicketsOrderActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;
import app.util.GsonUtils;
import app.util.ToastUtil2;

import java.io.IOException;

import okhttp3.ResponseBody;

public class MyCardFragment extends Fragment {

    /**
     * Assigned in onCreateView before initWebSettings runs, because initWebSettings reads it.
     */
    public WebView webView;
    //正在显示的页面地址，只对本应用的页面提供用户数据
    public volatile String pageUrl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout params do not come from
        // container. The fragment manager attaches the returned view.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_card, null);
        webView = inflate.findViewById(R.id.wv_card);
        // Must run after webView is assigned and before any page loads, so the bridge object
        // exists when page scripts look for it.
        initWebSettings();
        try {
            // Only the client setup is wrapped in try. A failure there is printed and skipped,
            // leaving pageUrl unset and the view still returned.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                    super.onPageStarted(webView, url, favicon);
                    // Records the URL as each navigation begins. uploadHeaderData therefore judges
                    // the page that is loading now, not the previous one. pageUrl is volatile
                    // because the bridge may read it on a different thread from the one that
                    // writes it.
                    pageUrl = url;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only forwards to the default progress handling.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }
        });
        return inflate;
    }

    /**
     * Enables JavaScript, DOM storage, databases, app cache, file access and geolocation, and sets
     * zoom and viewport options. It then registers the bridge. JavaScript must be on for page
     * scripts to reach javaInterface.
     */
    public final void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);//开启文件权限
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE removes any size cap from the app cache.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        String ua = webSettings.getUserAgentString();
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Appends ";taiping_android" to the WebView's current user agent. Every request, and
        // navigator.userAgent inside the page, then carries this marker.
        String newUa = webSettings.getUserAgentString() + ";taiping_android";
        webSettings.setUserAgentString(newUa);


        //注入js对象
        webView.addJavascriptInterface(new MyJsInterface(), "javaInterface");
    }

    /**
     * The lifecycle overrides from here on each run the Fragment behavior first and then report
     * the same event to BeidouAutoTrackHelper.
     */
    @Override
    @BeidouInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        BeidouAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @BeidouInstrumented
    public void onPause() {
        super.onPause();
        BeidouAutoTrackHelper.trackFragmentPause(this);
    }

    @Override
    @BeidouInstrumented
    public void onResume() {
        super.onResume();
        BeidouAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @BeidouInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BeidouAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @BeidouInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        BeidouAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * JavascriptInterface注解方式，对应前端调用java方法的方式window.javaInterface.shareData("")。
     */
    public final class MyJsInterface {

        //获取顶部头部信息
        @JavascriptInterface
        public String uploadHeaderData() {
            // Returns an empty string unless isAppPage accepts the page currently loaded, so only
            // pages it accepts receive the token and profile.
            if (!com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface.isAppPage(pageUrl)) return "";
            int userIdentity = TaipingApplication.instance.getUserIdentity();
            String identity = "0";
            // Only an identity of exactly 1 maps to "1". Any other value, for example 0 or 2, is
            // sent as "0".
            if (userIdentity == 1) {
                identity = "1";
            } else {
                identity = "0";
            }
            // Bundles fixed protocol values with the device id, login token, user sid, app version
            // and identity. The saved user name, nickname and avatar fall back to "" when not
            // stored.
            JsData jsData = new JsData("1.0.0", TaipingApplication.instance.getDeviceID(), "application/json;charset=UTF-8",
                    TaipingApplication.instance.getToken(),
                    "Extended", "ooo_PJ", "ooo_PJ",
                    TaipingApplication.instance.getUserSid(), TaipingApplication.instance.getVersionName(),
                    identity, SharedPreferenceUtil.getInstance().getString("user_name", ""),
                    SharedPreferenceUtil.getInstance().getString("user_nick_name", ""),
                    SharedPreferenceUtil.getInstance().getString("user_avator", ""));
            // The page receives the data as a JSON string, not as an object.
            return GsonUtils.toJson(jsData);
        }

        @JavascriptInterface
        public void actionShare(String title, String desc, String sharePic, String shareUrl) {
            // Only logs the four values the page passes.
            LogUtils2.logDebug("能收到页面4个参数：" + title + desc + sharePic + shareUrl);
        }

        @JavascriptInterface
        public void cardImmediatelyParticipation() {
            // Fetches the card state. An "Active" card opens CardEditActivity; any other state
            // opens CardPicActivity. Both are started from the application context, which is why
            // FLAG_ACTIVITY_NEW_TASK is added.
            HttpUtil.getInstance().getServiceApi().getMobileCard()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<CardBeanRoot>() {
                        @Override
                        public void onNext(CardBeanRoot bean) {
                            // The constant comes first in equals, so a null state takes the else
                            // branch instead of throwing.
                            if ("Active".equals(bean.getData().getState())) {
                                //去编辑页面
                                Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), CardEditActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                TaipingApplication.instance.getApplicationContext().startActivity(intent);
                            } else {
                                Intent picIntent = new Intent(TaipingApplication.instance.getApplicationContext(), CardPicActivity.class);
                                picIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                TaipingApplication.instance.getApplicationContext().startActivity(picIntent);
                            }
                        }
                    });
        }

        //调用分享
        @JavascriptInterface
        public void shareData(String data) {
            // The null check skips the call once the fragment is detached. If the host is not a
            // CardPicActivity, the cast throws ClassCastException.
            if (getActivity() != null) {
                ((CardPicActivity) getActivity()).shareCard();
            }
        }

        //直接调用编辑
        @JavascriptInterface
        public void cardEdit(String data) {
            if (getActivity() != null) {
                ((CardPicActivity) getActivity()).openCardEdit();
            }
        }

        @JavascriptInterface
        public void gotoFucengManager() {
            LogUtils2.logDebug("gotoFucengManager");
            // Same host rule as shareData: the call is ignored when detached and needs a
            // CardPicActivity host.
            if (getActivity() != null) {
                ((CardPicActivity) getActivity()).openFucengManager();
            }
        }

        //分享图片
        @JavascriptInterface
        public void sharePic(String imgUrl) {
            LogUtils2.logDebug("sharePic");
            if (getActivity() != null) {
                // Uses the host activity as the context, so the call is skipped while detached.
                PicShareActivity.start(getActivity(), imgUrl);
            }
        }

        //h5跳登陆页面
        @JavascriptInterface
        public void htmlGotoLogin() {
            // Started from the application context, so the new-task flag below is required.
            Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TaipingApplication.instance.getApplicationContext().startActivity(intent);
        }

        //h5跳到购物车页面
        @JavascriptInterface
        public void htmlGotoShoppingCart() {
            Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), ShoppingCartMuchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TaipingApplication.instance.getApplicationContext().startActivity(intent);
        }

        //h5跳到指定商家
        @JavascriptInterface
        public void htmlGotoShop(String id) {
            // The shop id is passed through exactly as the page sent it.
            ShopOverActivity.launch(TaipingApplication.instance.getApplicationContext(), id);
        }

        //h5跳到指定文章
        @JavascriptInterface
        public void htmlGotoArticle(String articleId) {
            LogUtils2.logDebug("点击文章");
            // Only an empty string is ignored. A null or non-numeric id passes this check and
            // makes Integer.parseInt below throw NumberFormatException; for example "42" opens
            // article 42.
            if ("".equals(articleId)) {
                return;
            }
            Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), NewsDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("article_id_need", Integer.parseInt(articleId));
            TaipingApplication.instance.getApplicationContext().startActivity(intent);
        }

        @JavascriptInterface
        public void ticketBuy(String json) {
            LogUtils2.logDebug("门票json:" + json);
            // Forwards the page's JSON unchanged to HttpUtil.postJsonToInfo. The response body is
            // then read in full as text.
            HttpUtil.getInstance().postJsonToInfo(json)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            String makeOrderJson = null;
                            try {
                                // A ResponseBody can be read only once. If reading fails,
                                // makeOrderJson stays null and the user sees the toast below.
                                makeOrderJson = responseBody.string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (null == makeOrderJson) {
                                ToastShow.show("门票信息有误，请稍后再试");
                                return;
                            }
                            // The body is parsed just to read code and message. The raw text is
                            // what gets passed on.
                            BaseBean bean = GsonUtils.fromJson(makeOrderJson, BaseBean.class);
                            // With code 200, the whole response text is put under "make_order" in
                            // a Bundle, stored as the "bundle" extra, for the confirm-order
                            // screen. With any other code, the server's message is shown as a
                            // toast.
                            if (bean.code == 200) {
                                //去确认订单页面
                                Intent sureTicketsOrderIntent = new Intent(TaipingApplication.instance.getApplicationContext(), SureTicketsOrderActivity.class);
                                sureTicketsOrderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                bundle.putString("make_order", makeOrderJson);
                                sureTicketsOrderIntent.putExtra("bundle", bundle);
                                TaipingApplication.instance.getApplicationContext().startActivity(sureTicketsOrderIntent);
                            } else {
                                //code不是200，直接toast提示用户
                                ToastUtil2.showToastText(bean.message);
                            }
                        }
                    });
        }
    }
}
