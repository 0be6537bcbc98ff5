/*
 * Activity that loads a web address passed in through an Intent into a WebView and lets the loaded
 * page drive native screens through a JavaScript bridge registered as "javaInterface". The WebView
 * clients keep the title bar in step with the page, record the address now loading in pageUrl,
 * send tel: links to the dialer and hand file-chooser requests to onActivityResult. Bridge methods
 * run off the main thread, so they pass share text and throttle flags through activity fields and
 * messageHandler, which applies them on the main thread. Voucher sharing runs vouchersShared, then
 * TicketSharePresenter, ticketShareBean, showSharePop, then shareMiniProgram or shareTicketCoupon,
 * with shareListener finishing up. When the page was opened with is_from_launch, back and close go
 * through openHomeOrLogin instead of plain history navigation.
 */
package com.pribenix.taipinghuihui.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.MainCenterClick;
import com.pribenix.taipinghuihui.apshare.PicShareActivity;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.RequestTicketShareBean;
import com.pribenix.taipinghuihui.bean.base_bean.JsData;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.bean.base_bean.TicketJsonBean;
import com.pribenix.taipinghuihui.bean.home_bean.news_detail.NewsPicListBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserJsInfo;
import com.pribenix.taipinghuihui.bean.share_bean.WebViewShareBean;
import com.pribenix.taipinghuihui.bean.share_bean.WeixinJsonBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.cash.bean.TicketShareBean;
import com.pribenix.taipinghuihui.ui.cash.entity.RefreshCashListEvent;
import com.pribenix.taipinghuihui.ui.cash.presenter.TicketSharePresenter;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.event.order.SureTicketsOrderActivity;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationDetailActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationProgramActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationReceiveResultActivity;
import com.pribenix.taipinghuihui.ui.excitation.MaterialDetailActivity;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireJsBean;
import com.pribenix.taipinghuihui.ui.home.newsdetail.BigPhotoActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.mall.MallColumnActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.goodslist.ZhuantiGoodsListActivity;
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity;
import com.pribenix.taipinghuihui.ui.mallpage.SpecialAgencyActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardEditActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardPicActivity;
import com.pribenix.taipinghuihui.ui.minenew.lock.GestureLoginActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.OpenResultActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.ProtocolBean;
import com.pribenix.taipinghuihui.util.GestureManager;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ShareUtil;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.popupwindow.CashTicketPop;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import j.m0.b.config.UrlConfig;
import app.cash.share.ShareDataListener;
import app.cash.share.ShareImageListener;
import app.net.observer.ToastErrorObserver;
import app.util.DateUtil;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.ToastUtil2;
import app.ui.toast.ToastHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 链接打开页
 */

@Deprecated
public class WebViewPicActivity extends BaseActivity {

    //框架相关
    @BindView(R.id.title_back)
    public TextView titleBack;
    @BindView(R.id.title_content)
    public TextView titleContent;
    @BindView(R.id.title_right)
    public TextView titleRight;

    //页面的标题和地址
    public String pageTitle;
    /**
     * pagePath is read from the "bundle" extra in onCreate and loaded by init; onNewIntent may
     * replace it when fromLaunch is set.
     */
    public String pagePath;
    //正在显示的页面地址，只对本应用的页面提供用户数据
    public volatile String pageUrl;

    /**
     * Only the first path loaded by init is added here; links followed inside the page are not
     * recorded.
     */
    public List<String> loadedUrls = new ArrayList<>();
    /**
     * Comes from the "is_from_launch" bundle key and defaults to false, so pages opened through
     * launch never take the openHomeOrLogin branches.
     */
    public boolean fromLaunch;


    /**
     * 设置布局
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywebview2);
        ButterKnife.bind(this);

        // The extras must be read before init runs, because init loads pagePath; with no bundle
        // pagePath stays null and init loads nothing.
        Bundle bun = getIntent().getBundleExtra("bundle");
        if (bun != null) {
            pagePath = bun.getString("path");
            pageTitle = bun.getString("title");
            String openType = bun.getString("type");
            fromLaunch = bun.getBoolean("is_from_launch", false);
        }

        //初始化页面的加载器
        LoadingDialog loadingDialog = new LoadingDialog(this);


        //点击返回，退出页面，或者退回到上一层
        titleBack.setOnClickListener(new View.OnClickListener() {
            // Order matters here: the launch case always leaves via openHomeOrLogin, even when the
            // page has history to go back through.
            public void onClick(View v) {
                if (fromLaunch) {
                    openHomeOrLogin();
                } else if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

        // Until messageHandler swaps in a share listener, the right title button closes the page,
        // or routes home/login for launch pages.
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromLaunch) {
                    openHomeOrLogin();
                } else {
                    finish();
                }
            }
        });

        String arg = "mIntentTitle=" + pageTitle;
        TextUtils.isEmpty(pageTitle);

        //初始化WebView控件
        init();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示

        LogUtils2.logDebug("链接：" + pagePath);

        // Tapping the title reloads the current page.
        titleContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.reload();
            }
        });
    }

    @BindView(R.id.mywebview_webview)
    public WebView mWebView;

    /**
     * Pending callback from onShowFileChooser, answered in onActivityResult under request code
     * 100; at most one is kept at a time.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    /**
     * Pending single-file callback from the openFileChooser variants, answered under request code
     * 2.
     */
    public ValueCallback<Uri> uploadCallback;

    /**
     * Created lazily by showSharePop and reused; shareListener and the pop's own buttons dismiss
     * it.
     */
    public CashTicketPop cashTicketPop;

    /**
     * 初始化组件
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void init() {
        // The WebViewClient keeps the title and pageUrl in step with navigation and intercepts
        // tel: links.
        mWebView.setWebViewClient(new WebViewClient() {

            // Replaces the header text with the document title only when it is non-empty, so a
            // page without a title keeps whatever was shown before.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view.getTitle() != null && !"".equals(view.getTitle())) {
                    titleContent.setText(view.getTitle());
                }
            }

            // pageUrl is written here on the main thread and read by bridge methods on the bridge
            // thread, which is why the field is volatile; it records the address when loading
            // starts, including redirects.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageUrl = url;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils2.logDebug("看一下错误：" + description + "   " + failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Returns true only when a tel: link was handed to the dialer; every other URL goes to
            // the default handling, so the WebView loads it itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {// 处理tel:协议
                    // For "tel:10086" the Intent gets the whole URI as ACTION_VIEW data; if no app
                    // can take it, startActivity throws, the catch swallows it and the link falls
                    // through to the default loading.
                    if (url.startsWith("tel:")) {
                        String phone = url.substring(url.lastIndexOf(":") + 1);
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { // 路径错误就会进入这里
                    e.printStackTrace();
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        // The WebChromeClient forwards progress and titles to the activity and opens the system
        // file picker for upload inputs.
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Activity progress runs from 0 to 10000, so the WebView's 0–100 value is scaled:
                // 40 percent becomes 4000.
                WebViewPicActivity.this.setProgress(newProgress * 100);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                String arg = "onReceivedTitle=" + title;
                // An empty title is ignored; otherwise the header shows the WebView's current
                // title.
                if (!TextUtils.isEmpty(title)) {
                    titleContent.setText(view.getTitle());
                }
            }

            // For Android 5.0+
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {

                // A chooser still waiting is answered with null first, so the page's earlier
                // request completes before the new callback replaces it.
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
                fileChooserCallback = filePathCallback;

                // The Intent is built from the page's accept types; request code 100 routes the
                // result to the Lollipop branch of onActivityResult.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    // Without a picker app the callback is cleared and false returned, telling the
                    // WebView the chooser was not shown.
                    fileChooserCallback = null;

                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

            // These openFileChooser variants carry no @Override; they store the callback and
            // launch an image-only GET_CONTENT chooser under request code 2.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadCallback = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), 2);
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadCallback = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), 2);
            }
        });

        // WebViewSettings
        WebSettings settings = mWebView.getSettings();
        // Settings below enable JavaScript, DOM storage, databases, the app cache and geolocation,
        // which pages using the bridge and local storage rely on.
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true); //支持缩放
        settings.setBuiltInZoomControls(false); //关闭内置缩放控件
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setSupportMultipleWindows(false); // 多窗口
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setAppCacheEnabled(true);//缓存
        settings.setDatabaseEnabled(true);   //开启数据库
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true); //支持js
        settings.setDefaultTextEncodingName("UTF-8");//设置默认编码
        settings.setGeolocationEnabled(true);
        // The app cache size is uncapped, with storage under private app directories.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);//开启HTML5新特性 支持HTML5的缓存
        // getDir with mode 0 (MODE_PRIVATE) creates or returns a private directory named appcache
        // inside the app's data folder.
        settings.setAppCachePath(this.getDir("appcache", 0).getPath());
        settings.setDatabasePath(this.getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        //设置从服务端获取数据时的请求头中UA字段，以客户区别
        String ua = settings.getUserAgentString();
        // The marker is appended to the stock agent string, e.g. "...Mobile Safari/537.36;
        // taipinghuihui_native_android", so the server can tell requests from this app.
        settings.setUserAgentString(ua + "; taipinghuihui_native_android");
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);// 播放插件
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 添加js接口
        mWebView.addJavascriptInterface(new MyJsInterfaceThis(), "javaInterface");

        //加载页面
        if (pagePath != null) {
            // Loading happens after addJavascriptInterface, so the first page can already call
            // javaInterface.
            mWebView.loadUrl(pagePath);
            loadedUrls.add(pagePath);
        }
    }

    /**
     * Routes picker results back to whichever WebView callback is pending, by SDK level and
     * request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On Lollipop and later only request 100 is answered; results under other codes are
        // ignored here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 100) {
                if (fileChooserCallback == null) return;

                // parseResult returns null for a cancelled pick; the callback still receives it so
                // the page's input completes, then it is cleared for the next chooser.
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                fileChooserCallback.onReceiveValue(results);
                fileChooserCallback = null;
            }
        } else {
            if (requestCode == 2) {
                if (null == uploadCallback) return;
                // A cancelled pick or missing data gives null; otherwise the single chosen Uri is
                // passed.
                Uri result = data == null || resultCode != RESULT_OK ? null
                        : data.getData();
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            } else {
                // On older SDKs any request code other than 2 shows the upload-failure toast.
                Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Back with WebView history steps back a page instead of leaving the activity.
     */
    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        //按返回键操作并且能回退网页
        if (keyCoder == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            //后退
            mWebView.goBack();
            // Build.VERSION.SDK holds the API level as a string; on 16 or above the key is
            // consumed here, otherwise super also receives it after goBack.
            if (Integer.parseInt(Build.VERSION.SDK) >= 16) {
                return true;
            }
        }
        return super.onKeyDown(keyCoder, event);
    }

    /**
     * Handles a new Intent delivered to this existing instance.
     */
    @Override
    public void onNewIntent(Intent intent) {

        if (intent == null) {
            return;
        }
        // Launch pages read "path" from the top-level extras, not from the "bundle" extra that
        // onCreate uses, and also replace pagePath.
        if (fromLaunch) {
            if (intent.getExtras() != null) {
                pagePath = intent.getExtras().getString("path");
                mWebView.loadUrl(pagePath);
            }
        } else {
            if (intent.getData() != null) {
                mWebView.loadUrl(intent.getData().toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // For launch pages openHomeOrLogin starts the next screen and finishes this one, then the
        // default back handling still runs.
        if (fromLaunch) {
            openHomeOrLogin();
        }
        super.onBackPressed();
    }


    /**
     * The WebView is paused and resumed together with the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        mWebView.onResume();
    }

    /**
     * 启动页面
     *
     * @param context
     * @param path
     * @param title
     */
    public static void launch(Context context, String path, String title) {
        // Packs only path and title into a nested Bundle under "bundle", the layout onCreate
        // reads; type and is_from_launch are absent, so fromLaunch ends up false.
        Intent intent = new Intent(context, WebViewPicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("title", title);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * 自定义JS接口,与h5进行交互
     */
    public final class MyJsInterfaceThis {

        //提交激励领取信息
        private void confirmInspire(InspireJsBean inspireJsBean) {
            // Posts the whole InspireJsBean as a JSON body to affirmInspire, keyed by its sid,
            // with RxUtils.applySchedulers deciding the threads the request and callbacks use.
            HttpUtil.getInstance().getMainApi().affirmInspire(inspireJsBean.getSid(),
                    RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(inspireJsBean)))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<Integer>>() {
                        @Override
                        public void onNext(ResponseBean<Integer> response) {
                            // Success needs both state "SUCCESS" and code 200; anything else
                            // toasts the server message, or "领取失败" when the message is null.
                            if ("SUCCESS".equals(response.getState()) && response.getCode() == 200) {
                                if (inspireJsBean.isWaive()) {
                                    //免物流
                                    ExcitationDetailActivity.start(WebViewPicActivity.this, inspireJsBean.getSid());
                                } else {
                                    //需要物流
                                    ExcitationReceiveResultActivity.start(WebViewPicActivity.this, inspireJsBean);
                                }
                                // This page finishes only after a successful claim, once the next
                                // screen is started.
                                finish();
                            } else {
                                ToastUtil2.showToastText(response.getMessage() != null ? response.getMessage() : "领取失败");
                            }
                        }
                    });
        }

        /**
         * 向H5提供用户数据
         *
         * @return json
         */
        @JavascriptInterface
        public String uploadUserData() {
            // Returns an empty string unless MyJsInterface.isAppPage accepts the address recorded
            // in pageUrl; otherwise serialises the saved nickname, avatar and phone, each
            // defaulting to "".
            if (!MyJsInterface.isAppPage(pageUrl)) return "";
            //基本用户数据

            UserJsInfo userJsInfo = new UserJsInfo();
            userJsInfo.nickname = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
            userJsInfo.avatar = SharedPreferenceUtil.getInstance().getString("user_avator", "");
            userJsInfo.userPhone = SharedPreferenceUtil.getInstance().getString("user_phone", "");

            return GsonUtils.toJson(userJsInfo);
        }

        /**
         * 向H5提供请求头数据
         *
         * @return json
         */
        @JavascriptInterface
        public String uploadHeaderData() {
            // Same pageUrl check as uploadUserData; the JSON carries device ID, token, user sid,
            // version name, identity and stored profile strings for the page to use as request
            // headers.
            if (!MyJsInterface.isAppPage(pageUrl)) return "";
            // Identity is reduced to "1" when getUserIdentity returns 1 and "0" for any other
            // value.
            String userIdentity = TaipingApplication.instance.getUserIdentity() == 1 ? "1" : "0";
            JsData jsData = new JsData("1.0.0", TaipingApplication.instance.getDeviceID(), "application/json;charset=UTF-8",
                    TaipingApplication.instance.getToken(), "Extended", "ooo_PJ", "ooo_PJ", TaipingApplication.instance.getUserSid(), TaipingApplication.instance.getVersionName(),
                    userIdentity, SharedPreferenceUtil.getInstance().getString("user_name", ""),
                    SharedPreferenceUtil.getInstance().getString("user_nick_name", ""), SharedPreferenceUtil.getInstance().getString("user_avator", ""));
            return GsonUtils.toJson(jsData);
        }


        /**
         * JS返回上级页面
         */
        @JavascriptInterface
        public void finishHtml() {
            // finish is called directly from the bridge thread.
            finish();
        }

        //H5专用接口,返回H5上级页面
        @JavascriptInterface
        public void webGoBack() {
            // WebView methods must run on the main thread, so goBack is posted to the view rather
            // than called on the bridge thread.
            mWebView.post(() -> mWebView.goBack());
        }

        //H5专用接口
        @JavascriptInterface
        public void closeWebPage(String msg) {

            finish();
        }
        //H5专用接口-跳转编辑卡片
        @JavascriptInterface
        public void cardImmediatelyParticipation() {
            LogUtils2.logDebug("我在点立即参加啊");

            // Fetches the user's card; the observer picks which card screen opens.
            HttpUtil.getInstance().getServiceApi().getMobileCard()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<CardBeanRoot>() {
                        @Override
                        public void onNext(CardBeanRoot cardBean) {

                            // A non-200 code or null data shows the "cannot join" toast and opens
                            // nothing.
                            if (cardBean.getCode() != 200 || cardBean.getData() == null) {
                                ToastHelper.showSuccess("您暂时不能参加！");
                            } else {
                                // State "Active" opens the card editor; any other state opens the
                                // card picture page.
                                if ("Active".equals(cardBean.getData().getState())) {
                                    // Starting from the application context needs
                                    // FLAG_ACTIVITY_NEW_TASK, since it is not an activity context.
                                    Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), CardEditActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    TaipingApplication.instance.getApplicationContext().startActivity(intent);
                                } else {
                                    Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), CardPicActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    TaipingApplication.instance.getApplicationContext().startActivity(intent);
                                }
                            }
                        }
                    });


        }

        @JavascriptInterface
        public void htmlGotoLogin() {
            // Opens login from the application context with a new-task flag; this page stays open.
            Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TaipingApplication.instance.getApplicationContext().startActivity(intent);
        }

        //H5接口
        @JavascriptInterface
        public void htmlGotoArticle(String articleId) {
            LogUtils2.logDebug("点击文章");

            // Only the empty string is rejected; any other id must be a decimal integer, e.g.
            // "1024", for parseInt.
            if ("".equals(articleId)) {
                return;
            }
            Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), NewsDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("article_id_need", Integer.parseInt(articleId));
            TaipingApplication.instance.getApplicationContext().startActivity(intent);
        }

        //H5接口
        @JavascriptInterface
        public void htmlGotoGoodsDetail(String sid) {
            // An empty sid opens nothing.
            if ("".equals(sid)) {
                return;
            }
            // Opens the goods page with the flag set to false from the application context.
            GoodsDetailNewActivity.launchFromStart(TaipingApplication.instance.getApplicationContext(), sid, false);


        }

        //H5接口
        @JavascriptInterface
        public void htmlGotoShoppingCart() {

            Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), ShoppingCartMuchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TaipingApplication.instance.getApplicationContext().startActivity(intent);

        }

        //H5接口
        @JavascriptInterface
        public void htmlGotoBuy(String sid) {

            // The two null arguments leave the optional purchase details unset; only the goods sid
            // is passed.
            SureOrderActivityNew.startWithPurchaseInfo(WebViewPicActivity.this, sid, null, null);

        }

        //H5接口
        @JavascriptInterface
        public void htmlGotoShop(String sid) {
            ShopOverActivity.launch(WebViewPicActivity.this, sid);
        }

        //H5接口-跳转商城栏
        @JavascriptInterface
        public void toShoppingChannel(String data) {

            // data is passed unchanged as the mall column code.
            MainActivity.startWithMallCode(WebViewPicActivity.this, data);//传递商城栏CODE

        }

        //H5接口-跳转商品列表
        @JavascriptInterface
        public void openGoodsList(String data) {

            JSONObject jsonObject;

            int optType;
            String type;

            try {
                jsonObject = new JSONObject(data);
                // data must be JSON with integer goodsListType and string sid; a missing key or
                // bad JSON throws into the catch and nothing opens.
                optType = jsonObject.getInt("goodsListType"); //跳转类型
                type = jsonObject.getString("sid");  //频道或者专题的id


                // Type 1 opens a channel list titled by searchTitle; type 2 opens a topic list for
                // the sid; other values do nothing.
                if (optType == 1) {//跳转渠道列表
                    String searchText = jsonObject.getString("searchTitle");

                    MallColumnActivity.start(WebViewPicActivity.this, searchText, type, 1, null);

                } else if (optType == 2) { //跳转专题列表
                    //跳转到推荐页面，传入专题ID
                    ZhuantiGoodsListActivity.start(WebViewPicActivity.this, "", type);
                } else {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        //H5接口-跳转商品详情
        @JavascriptInterface
        public void openNewGoodsDetail(String data) {
            String arg = "data=" + data;

            JSONObject jsonObject = null;

            int goodType;
            String sid;
            int type;

            try {
                jsonObject = new JSONObject(data);
                // All three keys must be present, or getInt/getString throw into the catch; only
                // detailType and sid decide what opens.
                goodType = jsonObject.getInt("goodType"); //商品类型 普通商品 或者拼团商品
                type = jsonObject.getInt("detailType"); //跳转类型
                sid = jsonObject.getString("sid");  //商品id

                // detailType 1 uses launchFromStart, 2 uses launchWithSid, any other value returns
                // without opening a page.
                if (type == 1) {//从商城中跳转
                    GoodsDetailNewActivity.launchFromStart(WebViewPicActivity.this, sid, false);
                } else if (type == 2) { //普通跳转商品
                    GoodsDetailNewActivity.launchWithSid(WebViewPicActivity.this, sid);
                } else {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        //H5接口-跳转我的券
        @JavascriptInterface
        public void openUniversalURL(String dataUrl) {

            String urlPath;
            String title;

            try {
                JSONObject jsonObject = new JSONObject(dataUrl);
                // url and title are required; isTransfer and transferType are optional and default
                // to false and "".
                urlPath = jsonObject.getString("url"); //地址
                title = jsonObject.getString("title");  //标题头注解

                String transferType = "";
                boolean transfer = false;
                if (jsonObject.has("isTransfer")) {
                    transfer = jsonObject.getBoolean("isTransfer"); //是否跳转至原生
                }
                if (jsonObject.has("transferType")) {
                    transferType = jsonObject.getString("transferType"); //原生的类型
                }

                // With isTransfer false a new WebViewPicActivity opens and this one stays; with
                // true this page always finishes after choosing the next screen.
                if (transfer) {
                    if (!TaipingApplication.getInstance().hasLogin()) {
                        Intent intentLogin = new Intent(WebViewPicActivity.this, LoginActivity.class);
                        startActivity(intentLogin);
                    } else {
                        // A logged-in user reaches the new page unless transferType is
                        // "USER_SPECIAL_NONE", in which case only this page closes; users not
                        // logged in see login instead.
                        if (transferType != null && !transferType.equals("USER_SPECIAL_NONE")) {
                            launch(WebViewPicActivity.this, urlPath, title);
                        }
                    }
                    finish();
                } else {
                    launch(WebViewPicActivity.this, urlPath, title);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        //H5接口-跳转机构页
        @JavascriptInterface
        public void toMechanism() {
            SpecialAgencyActivity.start(WebViewPicActivity.this);
        }

        //H5接口-跳转到支付
        @JavascriptInterface
        public void toPaymentPage(String data) {
            String arg = "data=" + data;
            JSONObject jsonObject;
            String transactionId;
            String needPayMoney;
            String name;
            String spuSid;

            try {
                // All four keys are required; if any is missing, the JSONException is caught and
                // no payment screen opens.
                jsonObject = new JSONObject(data);
                transactionId = jsonObject.getString("transactionId"); //主订单号
                needPayMoney = jsonObject.getString("needPayMoney");  //价格
                name = jsonObject.getString("name");
                spuSid = jsonObject.getString("spuSid");


                Bundle bundle = new Bundle();
                bundle.putString("orderId", transactionId);
                bundle.putString("needamount", needPayMoney);
                bundle.putString("from", "1");

                // An empty order number only shows a toast; payment needs a transaction id.
                if (TextUtils.isEmpty(transactionId)) {
                    ToastUtil2.showToastText("订单号为空！");
                } else {
                    // Application-wide state is set before the payment screen opens: the protocol
                    // flag, name as channel code and spuSid as user account.
                    TaipingApplication.getInstance().setProtocolAccepted(true);
                    TaipingApplication.getInstance().setChannelCode(name);
                    TaipingApplication.getInstance().setUserAccount(spuSid);


                    // The bundle carries orderId, needamount and a "from" value of "1" for
                    // PayChannelActivity.
                    PayChannelActivity.launch(WebViewPicActivity.this, bundle);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        //H5专用接口-跳转到新闻文章的图片集
        @JavascriptInterface
        public void newsPic(String json) {
            LogUtils2.logDebug("newsPic json:" + json);
            // The page sends the picture set as JSON, parsed straight into NewsPicListBean.
            NewsPicListBean newsPicListBean = GsonUtils.fromJson(json, NewsPicListBean.class);

            // A null or empty imgSrcSet means there is nothing to show, so a toast replaces the
            // viewer.
            if (newsPicListBean.imgSrcSet == null || newsPicListBean.imgSrcSet.size() == 0) {
                ToastUtil2.showToastText("暂时不支持查看");
                return;
            }

            // Author and subscription fields are cleared to zero or empty before the viewer opens
            // with the flag true.
            newsPicListBean.subControl = 0;
            newsPicListBean.authorId = 0;
            newsPicListBean.name = "";
            newsPicListBean.pic = "";
            newsPicListBean.intro = "";

            BigPhotoActivity.start(WebViewPicActivity.this, newsPicListBean, true);
        }

        //H5专用接口-跳转到激励详情页面
        @JavascriptInterface
        public void inspireDetail(String json) {
            LogUtils2.logDebug("inspireConfirm Json:" + json);
            JSONObject jsonObject = null;
            try {
                // Needs inspireGoodSid in the JSON; without it the JSONException is caught and
                // nothing opens.
                jsonObject = new JSONObject(json);
                String sid = jsonObject.getString("inspireGoodSid");
                MaterialDetailActivity.start(WebViewPicActivity.this, sid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        //H5专用接口
        @JavascriptInterface
        public void inspireConfirm(String json) {
            LogUtils2.logDebug("inspireConfirm Json:" + json);
            // Parsed into InspireJsBean and submitted through confirmInspire, which decides the
            // follow-up screen.
            confirmInspire(GsonUtils.fromJson(json, InspireJsBean.class));
        }

        @JavascriptInterface
        public void toSpecialTopic(String id) { //特殊活动


            // The employee flag is appended after the id: id "42" with identity 1 gives
            // mallChannelSpecialUrl + "42&isEmployee=1", any other identity gives
            // "42&isEmployee=0".
            if (TaipingApplication.instance.getUserIdentity() == 1) {
                String url = UrlConfig.mallChannelSpecialUrl + id + "&isEmployee=1";
                WebViewPicActivity.launch(WebViewPicActivity.this, url, "");
            } else {
                String url = UrlConfig.mallChannelSpecialUrl + id + "&isEmployee=0";
                WebViewPicActivity.launch(WebViewPicActivity.this, url, "");
            }

        }

        //H5专用接口-跳转推荐商品列表
        @JavascriptInterface
        public void openRecommendList(String channelCode) {

            //频道的id
            ZhuantiGoodsListActivity.start(WebViewPicActivity.this, "", channelCode);

        }

        //H5专用接口-分享代金券
        @JavascriptInterface
        public void vouchersShared(String json) {

            // The presenter is created on first use; shareTicketCoupon later relies on it being
            // non-null, which holds because its only route runs through here.
            if (sharePresenter == null) {
                sharePresenter = new TicketSharePresenter(WebViewPicActivity.this);
            }

            // The page JSON is parsed into RequestTicketShareBean and serialised again as the
            // request body.
            RequestTicketShareBean shareBean = GsonUtils.fromJson(json, RequestTicketShareBean.class);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                    GsonUtils.toJson(shareBean));

            sharePresenter.shareTicket(requestBody, new ShareDataListener() {
                @Override
                public void loadShareDataSuc(TicketShareBean ticketShareBean) {
                    String couponName = ticketShareBean.getCouponName();
                    // The loaded coupon is kept in the activity field that showSharePop,
                    // shareMiniProgram, shareTicketCoupon and buildWeixinShareJson all read.
                    WebViewPicActivity.this.ticketShareBean = ticketShareBean;
                    showSharePop();
                }

                @Override
                public void failed(String error) {
                    ToastUtil2.showBottomToast(error);
                }
            });

        }

        @JavascriptInterface
        public void openGroupPurshaseList() {
            CollageListNewActivity.launch(WebViewPicActivity.this);
        }

        @JavascriptInterface
        public void openGroupGoodsDetail(String sid) {
            GoodsDetailNewActivity.launchWithSid(WebViewPicActivity.this, sid);
        }

        //激励方案说明
        @JavascriptInterface
        public void openOneURL(String urlTitle) {
            Bundle bundle = new Bundle();
            bundle.putString("path", UrlConfig.h5BaseUrl + "incentive-detail/user-agreement.html");
            bundle.putString("title", "激励方案");
            ExcitationProgramActivity.launch(WebViewPicActivity.this, bundle);
        }

        @JavascriptInterface
        public void lookBuyTellApp(String blank) {
            LogUtils2.logDebug("json:" + blank);
            TicketsOrderActivity.start(WebViewPicActivity.this);
        }

        @JavascriptInterface
        public void toChannelGroupList(String blank) {
            CollageListNewActivity.launch(WebViewPicActivity.this);
        }

        @JavascriptInterface
        public void toSpecialGroupList(String blank) {
            CollageListNewActivity.launch(WebViewPicActivity.this);
        }

        //特殊渠道拼团商品详情
        @JavascriptInterface
        public void toSpecialGroupGoodsDetail(String sid, String price) {
            GoodsDetailNewActivity.launchWithSid(WebViewPicActivity.this, sid);
        }

        //渠道拼团商品详情
        @JavascriptInterface
        public void toChannelGroupGoodsDetail(String sid, String price) {
            GoodsDetailNewActivity.launchWithSid(WebViewPicActivity.this, sid);
        }

        //渠道商品详情
        @JavascriptInterface
        public void toChannelGoodsDetail(String sid, String price) {
            GoodsDetailNewActivity.launchWithSid(WebViewPicActivity.this, sid);
        }

        //特殊渠道商品详情
        @JavascriptInterface
        public void toSpecialGoodsDetail(String sid, String price) {
            GoodsDetailNewActivity.launchWithSid(WebViewPicActivity.this, sid);
        }

        //保存图片文件到本地相册
        @JavascriptInterface
        public void savePicToAlbum(String picJson) {
            String path = null;
            // The JSON is parsed only when the raw text contains "imagePath"; otherwise nothing is
            // saved.
            if (picJson.contains("imagePath")) {
                //有图片字段，再去解析路径
                JSONObject jObject;
                try {
                    jObject = new JSONObject(picJson);
                    path = jObject.getString("imagePath");
                    ShareUtil.getInstance().saveImageFromUrl(WebViewPicActivity.this, path);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        //调用分享到朋友圈界面
        @JavascriptInterface
        public void sharePic(String picJson) {
            // The raw argument doubles as the path, so a plain URL works; JSON with imagePath is
            // unwrapped, and on a parse error the raw text is kept.
            String path = picJson;
            if (picJson.contains("imagePath")) {
                //有图片字段，再去解析路径
                JSONObject jObject;
                try {
                    jObject = new JSONObject(picJson);
                    path = jObject.getString("imagePath");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String arg = "imagePath=" + path;
            PicShareActivity.start(WebViewPicActivity.this, path);

        }

        //调用微信分享功能
        @JavascriptInterface
        public void shareWxToCircle(String shareJson) {
            // shareType 1 shares a local image to the moments feed, 2 shares a web page; any other
            // type shows a toast.
            WebViewShareBean bean = GsonUtils.fromJson(shareJson, WebViewShareBean.class);

            if (bean != null) {
                // Unboxing or a null bean from an empty string simply skips sharing through the
                // null check above.
                switch (bean.getShareType()) {
                    case 1:
                        //分享本地图片
                        ShareUtil.getInstance().shareImageToCircle(WebViewPicActivity.this, bean.getShareImagePath());
                        break;

                    case 2:
                        ShareUtil.getInstance().shareWebPageToCircle(WebViewPicActivity.this, bean.getShareImagePath(),
                                bean.getShareMessage(), bean.getShareContent(), bean.getShareLinkUrl());
                        break;

                    default:
                        ToastShow.show("未知错误");
                        break;
                }

            }
        }

        //调用微信分享
        @JavascriptInterface
        public void shareWxToFriends(String shareJson) {

            JSONObject jObject;
            try {
                jObject = new JSONObject(shareJson);

                // shareType and shareImagePath are required for every type; missing keys end in
                // the catch with nothing shared.
                int shareType = jObject.getInt("shareType");
                String imagePath = jObject.getString("shareImagePath");

                // 1 shares an image, 2 a web link, 3 a mini program; other values do nothing.
                switch (shareType) {
                    case 1:
                        ShareUtil.getInstance().shareImageToFriends(WebViewPicActivity.this, imagePath);
                        break;

                    case 2:
                        //分享普通网页
                        String shareTitle = jObject.getString("shareMessage");
                        String shareContent = jObject.getString("shareContent");
                        String shareLink = jObject.getString("shareLinkUrl");

                        ShareUtil.getInstance().shareWebLink(WebViewPicActivity.this, imagePath, shareTitle, shareContent, shareLink);

                        break;

                    case 3:
                        //分享小程序
                        String shareTitleMini = jObject.getString("shareMessage");
                        String miniPagePath = jObject.getString("shareMiniPage");
                        String miniUserName = jObject.getString("shareMiniUserName");
                        int miniType = jObject.getInt("shareMiniProgramType");

                        // miniType 1 and 2 switch the share library's mini-program mode to test or
                        // preview; other values leave its configuration as it was.
                        if (miniType == 1) {
                            Config.setMiniTest();
                        } else if (miniType == 2) {
                            Config.setMiniPreView();
                        }

                        String shareWebPageUrl = null;
                        // shareWebpageUrl is optional; when absent a null fallback page URL is
                        // passed.
                        if (jObject.has("shareWebpageUrl")) {
                            shareWebPageUrl = jObject.getString("shareWebpageUrl");
                        }


                        ShareUtil.getInstance().shareMiniProgramLink(WebViewPicActivity.this, miniPagePath, imagePath, shareTitleMini, miniUserName, shareWebPageUrl);

                        break;

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        //显示分享按钮
        @JavascriptInterface
        public void showShareButton(String picPath, String caption) {

            // Bridge calls run off the main thread, so the values are stored and the main-thread
            // handler installs the listener.
            sharePicPath = picPath;
            shareCaption = caption;

            // Message 377 makes the right title button open PicShareActivity with sharePicPath.
            messageHandler.sendEmptyMessage(377);

        }

        //调用微信功能
        @JavascriptInterface
        public void actionShare(String shareTitle, String shareMessage, String shareContent, String shareLinkUrl) {
            String arg = "能收到页面4个参数：" + shareTitle + shareMessage + shareContent + shareLinkUrl;

            LogUtils2.logDebug(arg);

            // The four values are read later by the click listener installed for message 376.
            WebViewPicActivity.this.shareTitle = shareTitle;
            WebViewPicActivity.this.shareMessage = shareMessage;
            WebViewPicActivity.this.shareContent = shareContent;
            WebViewPicActivity.this.shareLinkUrl = shareLinkUrl;

            // Message 376 makes the right title button open the goods share screen with these
            // fields.
            messageHandler.sendEmptyMessage(376);
        }

        //H5接口-购门票接口
        @JavascriptInterface
        public void ticketBuy(String json) {
            LogUtils2.logDebug("门票json:" + json);

            // The meeting sid of the first ticket is saved before the throttle check, so it is
            // stored even for calls that are then dropped.
            TicketJsonBean ticketJsonBean = GsonUtils.fromJson(json, TicketJsonBean.class);
            LogUtils2.logDebug("meetingSid:" + ticketJsonBean.getTickets().get(0).getMeetingSid());
            SharedPreferenceUtil.getInstance().putStringApply("up_ticket_meeting_sid", ticketJsonBean.getTickets().get(0).getMeetingSid());

            // Throttle: the first call clears ticketBuyAllowed and message 393 restores it 500 ms
            // later, so calls at 0 ms and 200 ms send one order and a call at 600 ms sends
            // another.
            if (!ticketBuyAllowed) {
                return;
            }
            ticketBuyAllowed = false;
            messageHandler.sendEmptyMessageDelayed(393, 500);

            // The raw page JSON is posted as is; the response body is read as text in onNext.
            HttpUtil.getInstance().postJsonToInfo(json).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBody>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {

                    LogUtils2.logDebug("门票下单的错误：" + e.getMessage());
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    String reData = null;
                    try {
                        // Reading the body can fail with IOException; reData then stays null and
                        // the toast below is shown.
                        reData = responseBody.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (reData == null) {
                        ToastShow.show("门票信息有误，请稍后再试");
                        return;
                    }


                    // Only code 200 proceeds: the full response text goes in the "make_order"
                    // bundle entry for the order confirmation screen; other codes toast the server
                    // message.
                    BaseBean baseBean = GsonUtils.fromJson(reData, BaseBean.class);
                    if (baseBean.code == 200) {
                        Intent makeSure = new Intent(TaipingApplication.instance.getApplicationContext(), SureTicketsOrderActivity.class);
                        makeSure.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putString("make_order", reData);

                        makeSure.putExtra("bundle", bundle);
                        TaipingApplication.instance.getApplicationContext().startActivity(makeSure);

                    } else {
                        ToastUtil2.showToastText(baseBean.message);
                    }
                }
            });

        }



        //H5接口---提交银行卡签约协议
        @JavascriptInterface
        public void agreeToBindYourBankCard(String json) {
            // The protocol JSON becomes a ProtocolBean and goes to submitBankBind, which guards
            // against repeat submissions.
            ProtocolBean protocolBean = GsonUtils.fromJson(json, ProtocolBean.class);
            submitBankBind(protocolBean);
        }

    }

    /**
     * 分享文字
     */
    public String sharePicPath;
    /**
     * These fields are written on the bridge thread and read when the right title button is
     * tapped.
     */
    public String shareCaption;
    public String shareTitle;
    public String shareMessage;
    public String shareContent;
    public String shareLinkUrl;

    /**
     * 处理按钮的消息
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        // Created with the no-argument constructor during construction, which Android runs on the
        // main thread, so messages are handled there and may touch views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Codes 376 and 377 replace the right button's click listener, and 393 reopens ticket
            // buying; other codes are ignored.
            switch (msg.what) {
                // The listener reads the share fields at click time, so a later actionShare call
                // changes what an existing button shares.
                case 376:
                    //设置分享按钮的点击
                    titleRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            //直接跳转到分享页面(Activity)
                            MainCenterClick.startGoodsShare(WebViewPicActivity.this, shareLinkUrl, shareTitle, shareMessage, shareContent, 0, false);

                        }
                    });
                    break;

                // The listener reads sharePicPath at click time, showing the last path sent by
                // showShareButton.
                case 377:
                    titleRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            //直接跳转到分享页面(Activity)
                            PicShareActivity.start(WebViewPicActivity.this, sharePicPath);
                        }
                    });
                    titleRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            //直接跳转到分享页面(Activity)
                            PicShareActivity.start(WebViewPicActivity.this, sharePicPath);
                        }
                    });
                    break;

                // Sent with a 500 ms delay by ticketBuy.
                case 393://限制重复点击
                    ticketBuyAllowed = true;
                    break;
            }
        }
    };


    /**
     * Read and cleared on the bridge thread in ticketBuy and set again on the main thread by
     * message 393.
     */
    public boolean ticketBuyAllowed = true;

    /**
     * 第三方分享相关内容
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // On success a sticky RefreshCashListEvent tells cash list screens to reload, even ones
        // registered later; the pop is dismissed and this page finishes.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            try {
                // Any exception from posting or dismissing is caught so the success steps below
                // still run.
                EventBus.getDefault().postSticky(new RefreshCashListEvent());
                if (null != cashTicketPop) {
                    cashTicketPop.dismiss();
                }
            } catch (Exception e) {
                e.getMessage();
            }
            // Id 0 is passed to MobclickHelper after every successful share.
            MobclickHelper.getInstance().loadDataById(0);
            finish();
        }

        // Errors and cancels only toast and dismiss the pop; the page stays open so the user can
        // retry.
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil2.showBottomToast("分享失败");
            if (null != cashTicketPop) {
                cashTicketPop.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil2.showBottomToast("分享已取消");
            if (null != cashTicketPop) {
                cashTicketPop.dismiss();
            }
        }
    };



    /**
     * Reached only from vouchersShared's success callback, after ticketShareBean is set.
     */
    public final void showSharePop() {

        if (cashTicketPop == null) {
            cashTicketPop = new CashTicketPop(WebViewPicActivity.this);
        }

        // The listener is set again on every show, so the reused pop always acts on the current
        // ticketShareBean.
        cashTicketPop.setShareListener(new CashTicketPop.ShareOnclickListener() {
            @Override
            public void onShareWeChat() {
                // The first button shares the coupon as a mini program; the second builds a coupon
                // image for the moments feed; both close the pop afterwards.
                if (ticketShareBean != null) {
                    shareMiniProgram();
                }

                if (cashTicketPop != null) {
                    cashTicketPop.dismiss();
                }
            }

            @Override
            public void onShareZoom() {
                if (ticketShareBean != null) {
                    shareTicketCoupon(ticketShareBean);
                }

                if (cashTicketPop != null) {
                    cashTicketPop.dismiss();
                }
            }
        });
        // Each call shows the same pop instance, created once.
        cashTicketPop.show();
    }

    /**
     * Created by vouchersShared and used by shareTicketCoupon to build share images.
     */
    public TicketSharePresenter sharePresenter;
    /**
     * Set by vouchersShared; a null value makes the pop buttons and buildWeixinShareJson do
     * nothing.
     */
    public TicketShareBean ticketShareBean;

    /**
     * The coupon type is read from the field while the other values come from the parameter; the
     * only caller passes that same field.
     */
    public final void shareTicketCoupon(TicketShareBean shareBean) {

        // Type "1" builds an image from the coupon name and picture, type "2" a simpler one from
        // the amount; other types share nothing.
        if ("1".equals(ticketShareBean.getType())) {
            sharePresenter.fetchShareImage(shareBean.getCouponName(), ticketShareBean.getCouponImageUrl(),
                    DateUtil.formatDate(shareBean.getBeginTime()),
                    DateUtil.formatDate(shareBean.getEndTime()),
                    "pages/coupon/index", buildWeixinShareJson(),
                    new ShareImageListener() {
                        @Override
                        public void createImage(ResponseBody downloadData) {
                            shareDownloadedImage(downloadData);
                        }

                        @Override
                        public void failed(String message) {
                            ToastUtil2.showBottomToast(message);
                        }
                    });
        } else if ("2".equals(ticketShareBean.getType())) {
            // Both requests pass the mini-program page "pages/coupon/index" and JSON from
            // buildWeixinShareJson, with begin and end times formatted by DateUtil.
            sharePresenter.fetchShareImageSimple(shareBean.getCouponAmount(),
                    DateUtil.formatDate(shareBean.getBeginTime()),
                    DateUtil.formatDate(shareBean.getEndTime()),
                    "pages/coupon/index", buildWeixinShareJson(),
                    new ShareImageListener() {
                        @Override
                        public void createImage(ResponseBody downloadData) {
                            shareDownloadedImage(downloadData);
                        }

                        @Override
                        public void failed(String message) {
                            ToastUtil2.showBottomToast(message);
                        }
                    });
        }
    }


    /**
     * 分享下载的图片
     *
     * @param downloadData
     */
    public final void shareDownloadedImage(ResponseBody downloadData) {
        // Reads the whole downloaded image into memory.
        byte[] bytes = null;

        try {
            bytes = downloadData.bytes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A read failure or an empty body ends here with no share and no message.
        if (bytes == null || bytes.length == 0) {
            return;
        }

        // Downloaded coupon images always go to the moments feed.
        shareImageBytes(SHARE_MEDIA.WEIXIN_CIRCLE, bytes);

    }

    public final void shareImageBytes(SHARE_MEDIA shareMedia, byte[] downloadedBytes) {
        //分享代码
        UMImage shareImage = new UMImage(this, downloadedBytes);

        // JPEG output with quality-based compression; isLoadImgByCompress false turns off the
        // library's compress-before-load step.
        shareImage.compressFormat = Bitmap.CompressFormat.JPEG;
        shareImage.isLoadImgByCompress = false;
        shareImage.compressStyle = UMImage.CompressStyle.QUALITY;
        new ShareAction(this).withMedia(shareImage).setPlatform(shareMedia).setCallback(shareListener).share();
    }


    /**
     * Shares the coupon to a chat as a mini-program card that opens the coupon page with its code.
     */
    public final void shareMiniProgram() {

        String name = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
        StringBuilder titleBuilder = new StringBuilder();
        // The nickname leads the title, e.g. nickname "Amy" gives "Amy，送您一份好礼！\n请您笑纳！"; an empty
        // nickname leaves the title starting with the comma.
        titleBuilder.append(name).append("，送您一份好礼！").append("\n").append("请您笑纳！");

        // With no coupon loaded nothing is shared; exceptions while building or sharing are caught
        // and printed.
        if (ticketShareBean != null) {
            try {
                //绑定了R资源的图片
                UMImage image = new UMImage(this, R.drawable.share_ticket_mini_bg);

                image.compressFormat = Bitmap.CompressFormat.JPEG;//压缩格式
                image.isLoadImgByCompress = false;//是否根据url地址先压缩
                image.compressStyle = UMImage.CompressStyle.QUALITY;//QUALITY 压缩方式

                image.setThumb(new UMImage(this, R.drawable.share_ticket_mini_bg));

                // The mini-program id and user name come from the app config, not from the page.
                String miniId = TaipingApplication.getInstance().getAppConfig().getMiniProgramUrl();

                UMMin umMin = new UMMin(miniId);
                String couponCode = ticketShareBean.getCouponCode();
                umMin.setThumb(image);  // 小程序消息封面图片
                umMin.setTitle(titleBuilder.toString());  // 小程序消息title
                // The coupon code is appended as a query: code "C100" gives
                // "/pages/coupon/index?couponCode=C100".
                umMin.setPath("/pages/coupon/index?couponCode=" + couponCode);  //小程序页面路径
                umMin.setUserName(TaipingApplication.getInstance().getAppConfig().getMiniProgramUserName());

                new ShareAction(this)
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();

            } catch (
                    Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns "" when no coupon is loaded; otherwise JSON marking the share with the user's sid as
     * both user and sharer.
     */
    public final String buildWeixinShareJson() {

        String shareJson = "";

        if (ticketShareBean != null) {
            WeixinJsonBean weixinJsonBean = new WeixinJsonBean();
            weixinJsonBean.setIsShare(1);
            // A fresh random UUID is drawn on every call, so each share image request carries its
            // own link id.
            weixinJsonBean.setLinkId(UUID.randomUUID().toString());
            weixinJsonBean.setUserId(TaipingApplication.instance.getUserSid());
            weixinJsonBean.setCouponCode(ticketShareBean.getCouponCode());
            weixinJsonBean.setShareUserId(TaipingApplication.instance.getUserSid());
            weixinJsonBean.setCardTypeEnum("ANNUAL_CARD");
            weixinJsonBean.setCardSourceEnum("CASH_COUPON");

            shareJson = GsonUtils.toJson(weixinJsonBean);
        }
        return shareJson;
    }


    /**
     * Picks the next screen for a launch page, then finishes this one.
     */
    public final void openHomeOrLogin() {

        // A logged-in user with gesture lock goes to the gesture screen; otherwise MainActivity
        // opens.
        if (TaipingApplication.instance.hasLogin()) {
            if (GestureManager.getInstance().isGestureEnabled()) {//用户开启手势密码
                GestureLoginActivity.start(this);
                finish();
                return;
            }
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            //一般情况下,有userSid才是已经登录过的用户
            String userSid = SharedPreferenceUtil.getInstance().getString("user_sid", "");
            // Not logged in with no saved user_sid opens login; a saved sid opens the gesture
            // screen when enabled, else MainActivity.
            if (userSid.length() == 0) {//没登录过,直接去登陆
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                if (GestureManager.getInstance().isGestureEnabled()) {//用户开启手势密码
                    GestureLoginActivity.start(this);
                    finish();
                    return;
                }
                startActivity(new Intent(this, MainActivity.class));
            }
        }

        finish();
    }


    /**
     * 提交绑定，再去服务器签约
     */
    public boolean canSubmitBind = true;

    public final void submitBankBind(ProtocolBean protocolBean) {

        // Repeat taps while a request is in flight get a toast and send nothing.
        if (!canSubmitBind) {
            ToastUtil2.showToastText("不可重复提交绑定");
            return;
        }
        // The flag stays false until onError or onComplete restores it.
        canSubmitBind = false;
        // Only the trance number, phone and verification code from the ProtocolBean are sent, as
        // JSON built by JsonParse.crateMapJson.
        Map<String, Object> map = new HashMap<>();
        map.put("tranceNum", protocolBean.getTranceNum());
        map.put("phone", protocolBean.getPhone());
        map.put("verificationCode", protocolBean.getVerificationCode());

        HttpUtil.getInstance().getMainApi().confirmBindBank(JsonParse.crateMapJson(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<String>>() {
                    @Override
                    public void onNext(ResponseBean<String> result) {
                        // On code 200 the result screen mode depends on the stored "openOrBind"
                        // value: 1 gives mode 1, any other value including the default 0 gives
                        // mode 2.
                        if (result.getCode() == 200) {
                            int open_bind = SharedPreferenceUtil.getInstance().getInt("openOrBind", 0);
                            if (open_bind != 1) {
                                OpenResultActivity.start(WebViewPicActivity.this, 2);
                            } else {
                                OpenResultActivity.start(WebViewPicActivity.this, 1);
                            }
                        } else {
                            ToastHelper.showSuccess(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override replaces the observer's error handling, so this toast is
                        // the only failure message, and submission is reopened.
                        canSubmitBind = true;
                        ToastHelper.showSuccess( "绑定银行卡失败");
                    }

                    @Override
                    public void onComplete() {
                        // Completion also reopens submission, so a later bind can be sent after
                        // any finished request.
                        canSubmitBind = true;
                    }
                });
    }
    

}
