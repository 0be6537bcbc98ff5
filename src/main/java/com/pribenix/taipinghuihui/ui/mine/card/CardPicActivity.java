/*
 * Shows the user's marketing card as a web page inside a WebView and lets that page drive native
 * screens through a JavaScript bridge. onCreate binds the views, sets up the title bar and
 * WebView, then requests the card data. Each successful response is stored in cardData and then
 * either loads the card page (the first time) or reloads it. openFucengManager and shareCard both
 * read cardData, so each shows a loading toast until the first response arrives. The edit screen's
 * result comes back through onActivityResult, which fetches the data again and so refreshes the
 * page.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.MainCenterClick;
import com.pribenix.taipinghuihui.apshare.PicShareActivity;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.base_bean.JsData;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.order.SureTicketsOrderActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import j.m0.b.callback.IntCallback;
import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.ToastUtil2;
import app.ui.dialog.option.ChoiceDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

public class CardPicActivity extends BaseActivity implements View.OnClickListener {

    @BindColor(R.color.color_blue)
    public int colorRed;

    @BindColor(R.color.grayText_Black)
    public int colorBlack;

    @BindView(R.id.tv_back)
    public YanweiTextView tvBack;
    @BindView(R.id.tv_right)
    public YanweiTextView tvRight;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.card_pic_webview)
    public WebView mWebView;

    /**
     * Chooses between loadUrl and reload in loadWebPage; it is cleared after the first load, so
     * every later data refresh only reloads the current page.
     */
    public boolean firstLoad = true;
    /**
     * Holds the latest getMobileCard response; null until the first one arrives, then replaced by
     * each later one.
     */
    public CardBeanRoot cardData;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_card_pic);
        // Views must be bound before initTitleBar and initWebView use them.
        ButterKnife.bind(this);
        initTitleBar();
        initWebView();

        // Requested after initWebView, so the settings and the JS interface are in place before
        // onNext triggers the first page load.
        loadCardData();
    }



    public void loadCardData() {
        // The request runs with the schedulers from RxUtils.applySchedulers. On error the
        // superclass handling runs first, then a fixed toast says that loading the card failed.
        HttpUtil.getInstance().getServiceApi().getMobileCard()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardBeanRoot>() {
                    @Override
                    public void onNext(CardBeanRoot cardBeanRoot) {
                        cardData = cardBeanRoot;
                            // Every successful response touches the page, so a refetch after
                            // editing shows the new data.
                            loadWebPage();
                    }
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil2.showToastText("获取名片信息出错");
                    }
                });
    }


    public void openCardEdit() {
        Intent intent = new Intent(this, CardEditActivity.class);
        // Request code 565 is matched in onActivityResult, where a 566 result triggers a refetch.
        startActivityForResult(intent, 565);
    }

    public void openFucengManager() {
        // This guards the cardData.getData() call below, since cardData is null until the first
        // response.
        if (cardData == null) {
            ToastUtil2.showToastText("名片数据加载中");
            return;
        }
        Intent intent = new Intent(this, FucengManagerActivity.class);
        // Passes the card's shareInfo to the next screen under the extra key share_info.
        intent.putExtra("share_info", cardData.getData().shareInfo);
        startActivity(intent);
    }

    public final void openTuiGuangCard() {
        Intent intent = new Intent(this, TuiGuangCardActivity.class);
        // Request code 665 has no branch in onActivityResult, so its result only reaches the
        // superclass.
        startActivityForResult(intent, 665);
    }

    public final void initTitleBar() {
        tvTitle.setText("营销名片");
        tvRight.setText("\ue695");
        tvBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvRight.setVisibility(View.GONE);
    }

    public final void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // JavaScript must be enabled for page scripts to call the javaInterface methods registered
        // below.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDefaultTextEncodingName("UTF-8");

        //设置定位的数据库路径
        settings.setGeolocationEnabled(true);
        // The cache, database and geolocation stores each get their own private app directory;
        // getDir creates a directory that does not exist yet.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        String dir = this.getDir("appcache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(dir);
        dir = this.getDir("databases", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);
        dir = this.getDir("geolocation", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dir);

        String ua = settings.getUserAgentString();
        // Appends a marker to the default user agent, so requests from this WebView can be told
        // apart from a plain browser's.
        settings.setUserAgentString(ua + "; taipinghuihui_native_android");
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Exposes MyJsInterface to page scripts as javaInterface; only methods annotated with
        // @JavascriptInterface are callable from the page.
        mWebView.addJavascriptInterface(new MyJsInterface(), "javaInterface");
    }


    public void loadWebPage() {
        if (firstLoad) {
            // Builds the URL from the configured web base URL, the card-v3 #/set route and the
            // current userSid as a query parameter, for example base +
            // card-v3/#/set?userSid=<sid>.
            String url = TaipingApplication.getInstance().getAppConfig().getWebBaseUrl() + "card-v3/#/set" + "?userSid=" + TaipingApplication.instance.getUserSid();
            mWebView.loadUrl(url);
            // Reports the loaded URL to BeidouAutoTrackHelper after loading it.
            BeidouAutoTrackHelper.loadUrl2(mWebView, url);
            firstLoad = false;
        } else {
            // Reloads whatever URL is current, including any route the page has moved to, rather
            // than returning to the #/set route.
            mWebView.reload();
        }
    }


    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_right:
                // Dialog position 0 calls openFucengManager and 1 calls openTuiGuangCard; any
                // other position does nothing.
                new ChoiceDialog(this, new IntCallback() {
                    @Override
                    public void callback(int position) {
                        switch (position) {
                            case 0:
                                openFucengManager();
                                break;
                            case 1:
                                openTuiGuangCard();
                                break;

                        }
                    }
                }).show();

                break;
        }
        // Tracking runs after the switch for every click, including the one that calls finish.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a 566 result for request 565 refetches, and only when cardData and its data are
        // already present; otherwise that case returns before the superclass call. Any other code
        // falls through to super.
        if (requestCode == 565) {
            if (resultCode == 566) {
                if (cardData != null && cardData.getData() != null) {
                    loadCardData();
                } else {
                    return;
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void shareCard() {
        if (cardData == null) {
            ToastUtil2.showToastText("名片数据加载中");
            return;
        }
        // The share link uses the card-v3 #/view route for the current userSid, while loadWebPage
        // opens the #/set route.
        String content = TaipingApplication.getInstance().getAppConfig().getWebBaseUrl() + "card-v3/#/view?userSid=" + TaipingApplication.instance.getUserSid();
        // The title is the card's title with a fixed suffix, and the image comes from the card
        // data.
        String title = cardData.getData().getTitle() + "—示例保险";
        String text = "一个客户，一个承诺。实力央企，精品服务，专业守护您的保险大小事!";
        String imagePath = cardData.getData().getImagePath();
        MainCenterClick.startGoodsShare(this, content, title, text, imagePath, 0, false);
    }

    /**
     * Static entry point for callers that hold only the activity reference; it behaves the same as
     * calling openTuiGuangCard.
     */
    public static void openTuiGuangCardFrom(CardPicActivity activity) {
        activity.openTuiGuangCard();

    }

    /**
     * Public alias for loadCardData, so a new response also refreshes the page.
     */
    public void refreshCardData() {
        loadCardData();
    }

    /**
     * Page JavaScript calls these methods, and Android runs them on a WebView background thread
     * rather than the main thread. The ones that start activities through the application context
     * add FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from a non-activity
     * context.
     */
    public final class MyJsInterface {

        @JavascriptInterface
        public void actionShare(String token, String shareChannelSid, String shareGoodsSid ,String promoterId){
            // Only logs the four values received from the page.
            LogUtils2.logDebug("能收到页面4个参数："+token+shareChannelSid+shareGoodsSid+promoterId);
        }

        @JavascriptInterface
        public String uploadHeaderData() {
            // User identity 1 maps to "1"; any other value maps to "0".
            String isPresenter = TaipingApplication.instance.getUserIdentity() == 1 ? "1" : "0";
            // Collects version, device, token, user and profile fields into a JsData and returns
            // it to the page serialized as JSON. Profile fields missing from SharedPreferences
            // default to empty strings.
            JsData jsData = new JsData("1.0.0",
                    TaipingApplication.instance.getDeviceID(),
                    "application/json;charset=UTF-8",
                    TaipingApplication.instance.getToken(),
                    "Extended",
                    "ooo_PJ",
                    "ooo_PJ",
                    TaipingApplication.instance.getUserSid(),
                    TaipingApplication.instance.getVersionName(),
                    isPresenter,
                    SharedPreferenceUtil.getInstance().getString("user_name", ""),
                    SharedPreferenceUtil.getInstance().getString("user_nick_name", ""),
                    SharedPreferenceUtil.getInstance().getString("user_avator", ""));
            return GsonUtils.toJson(jsData);
        }


        @JavascriptInterface
        public void htmlGotoShoppingCart() {
            Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), ShoppingCartMuchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TaipingApplication.instance.getApplicationContext().startActivity(intent);
        }

        @JavascriptInterface
        public void htmlGotoShop(String shopSid) {
            LogUtils2.logDebug("点击店铺");
            // Unlike the other navigation methods, this one starts from the activity itself rather
            // than the application context.
            ShopOverActivity.launch(CardPicActivity.this, shopSid);
        }

        @JavascriptInterface
        public void htmlGotoLogin() {
            Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TaipingApplication.instance.getApplicationContext().startActivity(intent);
        }

        @JavascriptInterface
        public void htmlGotoArticle(String data) {
            LogUtils2.logDebug("点击文章");
            // An empty id is ignored; a non-numeric one makes Integer.parseInt throw
            // NumberFormatException.
            if ("".equals(data)) return;

            Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), NewsDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The id travels as an int under article_id_need, so "42" becomes 42.
            intent.putExtra("article_id_need", Integer.parseInt(data));
            TaipingApplication.instance.getApplicationContext().startActivity(intent);
        }

        @JavascriptInterface
        public void shareData(String params) {
            // Goes through shareCard, so it shows the loading toast if the card data has not
            // arrived yet.
            shareCard();
        }

        @JavascriptInterface
        public void cardEdit(String params) {
            openCardEdit();
        }

        @JavascriptInterface
        public void gotoFucengManager() {
            openFucengManager();
        }

        @JavascriptInterface
        public void sharePic(String path) {
            // Hands the path supplied by the page to PicShareActivity, starting from this
            // activity.
            PicShareActivity.start(CardPicActivity.this, path);
        }

        @JavascriptInterface
        public void ticketBuy(String str) {
            LogUtils2.logDebug("门票json:" + str);
            // Posts the page's JSON unchanged. Only a response whose code field is 200 opens the
            // order confirmation screen, with the raw response text passed in a Bundle under
            // make_order; any other code shows the server's message.
            HttpUtil.getInstance().postJsonToInfo(str)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBody>() {

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            String result = null;
                            // string() can throw IOException; result then stays null and the toast
                            // below reports the ticket info as invalid.
                            try {
                                result = responseBody.string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (result == null) {
                                ToastShow.show("门票信息有误，请稍后再试");
                                return;
                            }
                            BaseBean baseBean = GsonUtils.fromJson(result, BaseBean.class);
                            if (baseBean.code == 200) {
                                Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), SureTicketsOrderActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                bundle.putString("make_order", result);
                                intent.putExtra("bundle", bundle);
                                TaipingApplication.instance.getApplicationContext().startActivity(intent);
                            } else {
                                ToastUtil2.showToastText(baseBean.message);
                            }
                        }
                    });
        }

        @JavascriptInterface
        public void cardImmediatelyParticipation() {
            // Fetches the card again instead of reading cardData. A state of Active opens
            // CardEditActivity, and any other state opens a new CardPicActivity.
            HttpUtil.getInstance().getServiceApi().getMobileCard()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<CardBeanRoot>() {
                        @Override
                        public void onNext(CardBeanRoot cardBeanRoot) {
                            if ("Active".equals(cardBeanRoot.getData().getState())) {
                                Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), CardEditActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                TaipingApplication.instance.getApplicationContext().startActivity(intent);
                            } else {
                                Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), CardPicActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                TaipingApplication.instance.getApplicationContext().startActivity(intent);
                            }
                        }
                    });
        }

    }
}
