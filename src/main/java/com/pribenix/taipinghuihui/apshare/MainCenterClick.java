/*
 * Shows a share sheet anchored to the bottom of the screen for an article, card or goods link
 * passed in the launching intent, and shares it through the Umeng social SDK. initData copies the
 * intent extras into fields and initGridView wires the platform grid. Each accepted tap rebuilds
 * share_url from originalurl with tracking parameters, then hands a web or text share to
 * ShareAction. Two flags gate taps: clickable blocks re-entry while a tap is being processed, and
 * shareDone blocks new taps until shareListener or a request callback reports the outcome. Some
 * targets first call backend endpoints, such as URL shortening or link creation, and share from
 * inside those callbacks.
 */
package com.pribenix.taipinghuihui.apshare;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.AddArticleBean;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.home_bean.news_detail.ShareLinkBean;
import com.pribenix.taipinghuihui.bean.home_bean.score.AddScorePost;
import com.pribenix.taipinghuihui.bean.home_bean.share.LinkDataBean;
import com.pribenix.taipinghuihui.bean.mine_bean.score.AddScoreBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.network.api.TaipingApi;
import app.net.observer.ToastErrorObserver;
import app.util.BaseObserver;
import app.util.GsonUtils;
import app.util.LogUtils2;

import io.reactivex.rxjava3.disposables.Disposable;

import kr.co.namee.permissiongen.PermissionGen;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中间点击分享页面
 */
public class MainCenterClick extends Activity implements View.OnClickListener {

    /**
     * Only mHandler and the grid click listener touch ready and canFinish. A tap on positions 0 or
     * 1 leaves canFinish false, and every other share target sets it true.
     */
    public boolean ready = true;
    public boolean canFinish = true;
    public GridView shareGrid;
    /**
     * Rebuilt on every tap from the current share_url, share_title, image_url and intro. Callbacks
     * that run later share whichever instance is current at that moment.
     */
    public UMWeb webMedia;
    public UMImage image;
    public TextView backBtn;
    public String sendId;


    /**
     * Working copy of the link. It is reset from originalurl on each accepted tap and in onResume,
     * so parameters appended by one tap never pile up on the next.
     */
    public String share_url = "";
    public String image_url = "";
    public String share_title = "乐享优选";
    public String intro = "";
    /**
     * Grid position of the last accepted tap, used as an index into platforms. The asynchronous
     * callbacks read this field, not the position captured by the listener.
     */
    public int platformIndex = 0;
    /**
     * False only while a tap is being processed, or while a request for one of the first two
     * targets is pending. A tap that arrives meanwhile gets the busy toast.
     */
    public boolean clickable = true;
    /**
     * Snapshot of share_url taken after initData applies its defaults. It is the clean base that
     * every tap and onResume restore.
     */
    public String originalurl = "";
    /**
     * Short channel code derived from the chosen platform. It is sent with shareCard for card
     * shares (articleId 0).
     */
    public String channel = "";
    public boolean goodsShare;
    public int articleId;
    public LoadingDialog loadingDialog;
    public SharedPreferenceUtil prefs;


    /**
     * Codes 0, 1 and 2 close the page. Code 99 expects msg.obj to hold the JSON text of a
     * URL-shortening response.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (ready) {
                        canFinish = true;
                    }

                    finish();
                    break;
                case 1:
                    // When ready is true, this case also clears ready, so only the first such
                    // message flips it.
                    if (ready) {
                        canFinish = true;
                        if (canFinish) {
                            ready = false;
                        }
                    }

                    finish();
                    break;
                case 2:
                    MainCenterClick.this.finish();
                    break;

                case 99:
                    try {
                        // A null obj, invalid JSON or a missing url_short key all land in the
                        // catch below.
                        String json = msg.obj.toString();
                        JSONArray array = new JSONArray(json);
                        JSONObject jobj = array.getJSONObject(0);
                        share_url = jobj.getString("url_short");
                        // The text share happens here only for platform indexes 2 (SINA) and 5
                        // (ALIPAY). For other indexes the short URL only replaces share_url.
                        if (platformIndex == 2 || platformIndex == 5) {
                            new ShareAction(MainCenterClick.this).withMedia(image)
                                    .withText(share_title + share_url).setPlatform(platforms[platformIndex])
                                    .setCallback(shareListener).share();
                        }

                    } catch (Exception e) {
                        // Restores the untouched outurl extra, dropping any parameters appended by
                        // a tap.
                        Bundle extras = getIntent().getExtras();
                        share_url = extras.getString("outurl");
                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Read from the extras with a default of 0. A nonzero value makes onResult post addPerHome
     * after a successful share.
     */
    public int contentId;


    /**
     * 判断当前窗口主题是否为透明或浮动样式
     */
    public final boolean isTranslucentFloating() {
        // Reads the framework's internal Window styleable index array by reflection and resolves
        // it against this activity's theme. The resulting TypedArray is passed to
        // ActivityInfo.isTranslucentOrFloating. Any reflective failure is printed and reported as
        // false, which leaves both orientation workarounds switched off.
        try {
            int[] com_android_internal_R_styleable_window = (int[]) Class
                    .forName("com.android.internal.R$styleable").getField("Window").get(null);

            TypedArray typedArray = obtainStyledAttributes(com_android_internal_R_styleable_window);
            Method isTranslucentOrFloating
                    = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            isTranslucentOrFloating.setAccessible(true);
            boolean result = (Boolean) isTranslucentOrFloating.invoke(null, typedArray);
            typedArray.recycle();
            isTranslucentOrFloating.setAccessible(false);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    // 通过反射将屏幕方向重置为未指定
    public final boolean resetScreenOrientation() {
        // Writes SCREEN_ORIENTATION_UNSPECIFIED straight into Activity's private mActivityInfo, so
        // the orientation declared in the manifest is dropped for this instance. Returns false if
        // the field cannot be reached or written.
        try {
            Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            activityInfoField.setAccessible(true);
            ((ActivityInfo) activityInfoField.get(this)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0 透明或浮动窗口时不设置方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentFloating()) {
            return;
        }

        super.setRequestedOrientation(requestedOrientation);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // 在onCreate中重置android 8.0的screen orientation
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentFloating()) {
            // This must run before super.onCreate, so the orientation is already cleared when
            // Activity.onCreate reads it.
            boolean result = resetScreenOrientation();
            String msg = "onCreate fixOrientation when Oreo, result = " + result;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_center_click);
        // Tapping the bottom_layout view closes the page without sharing.
        View bottomView = findViewById(R.id.bottom_layout);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // prefs must be set before any share result arrives, because onResult reads it.
        prefs = SharedPreferenceUtil.getInstance();

        // Asking does not block setup; the rest of onCreate runs whether or not permission is
        // granted.
        requestStoragePermission();

        // The order matters: initView must find shareGrid, and initData must fill image_url,
        // before initGridView uses either.
        initView();
        initData();
        initGridView();

        // Places the window at the bottom, full width and wrapping its content in height, after
        // the layout has been set.
        initWindow();

    }

    public final void requestStoragePermission() {
        int isHasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only asks when the permission is missing, using request code 101.
        if (isHasPermission != PackageManager.PERMISSION_GRANTED) {
            PermissionGen.needPermission(this, 101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }

    }

    public final void initView() {
        backBtn = findViewById(R.id.shareActionBack);
        shareGrid = findViewById(R.id.shareGrid);
        backBtn.setOnClickListener(this);
    }

    public final void initData() {
        // All three start methods put extras, so getExtras is expected to be non-null here. An
        // intent without extras would fail on the first getString.
        Bundle extras = getIntent().getExtras();
        share_url = extras.getString("outurl");
        share_title = extras.getString("title");
        image_url = extras.getString("imageurl");
        goodsShare = extras.getBoolean("isGoodsShare", false);
        // An articleId of 0 marks a card share. It selects the card-share branches and skips the
        // score and redirect requests.
        articleId = extras.getInt("articleId", 0);
        // startGoodsShare puts neither columns nor contentId, so columns becomes "" below and
        // contentId reads as 0.
        columns = extras.getString("columns");
        contentId = extras.getInt("contentId");

        if (image_url == null) {
            // Fallback thumbnail built on the API base URL when the caller passed no image.
            image_url = TaipingApi.baseUrl + "static/tubiao.png";
        }
        if (columns == null) {
            columns = "";
        }
        intro = extras.getString("intro");
        if (share_url == null || "".equals(share_url)) {
            share_url = "http://www.defaultshare.example";
        }
        if (share_title == null || "".equals(share_title)) {
            share_title = "乐享优选";
        }
        // intro falls back after the title default is applied, so a call with no title and no
        // intro gets "乐享优选" for both.
        if (intro == null) {
            intro = share_title;
        }

        originalurl = share_url;

    }


    public final void initGridView() {
        // A transparent selector removes the grid's press highlight.
        shareGrid.setSelector(new ColorDrawable(0));
        shareGrid.setAdapter(new CenterGridviewAdapter(this));

        // image_url is never null here because initData filled it in, but an empty string from the
        // caller selects the bundled icon. Only the text shares use this image; the web shares
        // build their own thumbnail from image_url.
        if (image_url.length() == 0) {
            image = new UMImage(this, R.mipmap.icon);
        } else {
            image = new UMImage(this, image_url);
        }

        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View shareView, int position, long id) {

                LogUtils2.logDebug("分享才开始点击");
                // For articles, every tap fires two requests whose results are discarded: a score
                // post with AddScorePost(4, articleId) and countRedirect. This includes taps that
                // the shareDone check below then ignores.
                if (articleId != 0) {
                    HttpUtil.getInstance().getMainApi()
                            .addCommentScore(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(
                                    new AddScorePost(4, String.valueOf(articleId)))))
                            .compose(RxUtils.schedulersTransformer())
                            .subscribe(new BaseObserver<AddScoreBean>() {

                                           @Override
                                           public void onSubscribe(Disposable d) {

                                           }

                                           @Override
                                           public void onNext(AddScoreBean addScoreBean) {

                                           }
                                       }

                            );

                    HttpUtil.getInstance().getSecondApi().countRedirect(articleId).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<BaseBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean xaseBean) {

                        }
                    });

                }

                // shareDone is false while an earlier share has not yet reached onStart, onError
                // or onCancel, or an equivalent reset below. Taps during that time are dropped
                // without a message.
                if (shareDone) {
                    shareDone = false;
                    share_url = originalurl;
                    platformIndex = position;
                    canFinish = true;
                    // Only the two WeChat targets keep the page open (canFinish false) and get the
                    // goods prefix on the title. The prefix is added only once, although
                    // share_title itself is reassigned.
                    if (position == 0 || position == 1) {
                        if (goodsShare && !share_title.startsWith("乐享优选|")) {
                            share_title = "乐享优选|" + share_title;
                        }
                        canFinish = false;
                    } else {
                        canFinish = true;
                    }
                    if (clickable) {
                        clickable = false;
                        // Positions 0 to 5 index platforms; any higher position copies the link
                        // instead.
                        if (position < 6) {
                            if (loadingDialog == null) {
                                loadingDialog = new LoadingDialog(MainCenterClick.this);
                            }
                            loadingDialog.show();
                            // The test looks for the substring "http" anywhere, so any URL
                            // containing it is left unchanged.
                            if (!share_url.contains("http")) {
                                share_url = "http://" + share_url;
                            }
                            // Each UUID has its dashes stripped, leaving 32 hex characters.
                            sendId = UUID.randomUUID().toString().replaceAll("-", "");
                            // Article links get a send_id parameter with a leading '&', as ptype
                            // does below. For example, base U becomes U&send_id=<32 hex>.
                            if (articleId != 0) {
                                String sendUrl = "&send_id=" + UUID.randomUUID().toString().replaceAll("-", "");
                                share_url = share_url + sendUrl;
                            }
                            // Maps the platform to a channel and a ptype: WEIXIN_CIRCLE gives c/c,
                            // WEIXIN g/c, QQ b/b, QZONE h/b, SINA d/d, and anything else (ALIPAY)
                            // e/e. Any exception thrown while building or sending the share is
                            // swallowed, and clickable is reset after the try.
                            try {
                                String ptype;
                                if (platforms[position].equals(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        || platforms[position].equals(SHARE_MEDIA.WEIXIN)) {
                                    if (platforms[position].equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                                        channel = "c";
                                    } else if (platforms[position].equals(SHARE_MEDIA.WEIXIN)) {
                                        channel = "g";
                                    }
                                    ptype = "c";
                                } else if (platforms[position].equals(SHARE_MEDIA.QQ)
                                        || platforms[position].equals(SHARE_MEDIA.QZONE)) {
                                    channel = "b";
                                    if (platforms[position].equals(SHARE_MEDIA.QQ)) {
                                        channel = "b";
                                    } else if (platforms[position].equals(SHARE_MEDIA.QZONE)) {
                                        channel = "h";
                                    }

                                    ptype = "b";
                                } else if (platforms[position].equals(SHARE_MEDIA.SINA)) {
                                    channel = "d";
                                    ptype = "d";
                                } else {
                                    channel = "e";
                                    ptype = "e";
                                }
                                // Card shares report the channel through shareCard on the io
                                // scheduler before the share itself happens; the response is
                                // ignored.
                                if (articleId == 0) {
                                    LogUtils2.logDebug("来到card分享");
                                    HttpUtil.getInstance().getServiceApi()
                                            .shareCard(TaipingApplication.instance.getUserSid(), channel)
                                            .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<BaseBean>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(BaseBean baseBean) {

                                        }
                                    });
                                }
                                // Worked example: an article share to QZONE from base U gives
                                // U&send_id=<id>&ptype=b with channel h.
                                share_url = share_url + "&ptype=" + ptype;

                                final String outurl = "outurl=" + share_url;
                                webMedia = new UMWeb(share_url);
                                webMedia.setTitle(share_title);// 标题
                                UMImage cover = new UMImage(MainCenterClick.this, image_url);

                                webMedia.setThumb(cover); // 缩略图
                                webMedia.setDescription(intro);// 描述
                                // Cleared here because the share calls below are asynchronous; the
                                // WEIXIN article branch sets it false again.
                                clickable = true;
                                // Positions 2 and 5 share plain text plus the image rather than
                                // webMedia.
                                if (position == 2 || position == 5) {

                                    // Only position 2 goes through the shortener. shareDone is set
                                    // true just after subscribing, not when the response arrives,
                                    // so another tap can start while shortening is still pending.
                                    if (position != 5) {
                                        LogUtils2.logDebug("要运行短连接了");
                                        HttpUtil.getInstance().getMainApi()
                                                .shortenSinaUrl("YOUR_SHORT_URL_APP_KEY", share_url)
                                                .compose(RxUtils.ioMainTransformer())
                                                .subscribe(new ToastErrorObserver<ResponseBody>() {

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        LogUtils2.logDebug("运行短链接报错：" + e.getMessage());
                                                        if (goodsShare) {
                                                            new ShareAction(MainCenterClick.this)
                                                                    .withMedia(image)
                                                                    .withText("我发现了乐享优选的一款商品，" + share_title + " 快来看看吧！" + share_url)
                                                                    .setPlatform(platforms[platformIndex])
                                                                    .setCallback(shareListener).share();
                                                        } else {
                                                            new ShareAction(MainCenterClick.this)
                                                                    .withMedia(image)
                                                                    .withText(share_title + intro + share_url)
                                                                    .setPlatform(platforms[platformIndex])
                                                                    .setCallback(shareListener).share();
                                                        }

                                                    }

                                                    @Override
                                                    public void onNext(ResponseBody responseBody) {
                                                        LogUtils2.logDebug("onNext短连接:" + responseBody);
                                                        String responseUrl = null;
                                                        String result = null;

                                                        try {
                                                            result = responseBody.string();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }

                                                        // Expects a JSON array whose first object has
                                                        // url_short. A JSONException leaves responseUrl
                                                        // null, which selects the long-URL branch.
                                                        try {
                                                            JSONArray array = new JSONArray(result);
                                                            JSONObject jobj = array.getJSONObject(0);
                                                            responseUrl = jobj.getString("url_short");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }


                                                        // Both cases fall back to the long URL when no
                                                        // short link came back.
                                                        if ((platformIndex == 2 || platformIndex == 5) && responseUrl != null) {
                                                            if (goodsShare) {
                                                                new ShareAction(MainCenterClick.this)
                                                                        .withMedia(image)
                                                                        .withText("我发现了乐享优选的一款商品，" + share_title + " 快来看看吧！" + responseUrl)
                                                                        .setPlatform(platforms[platformIndex])
                                                                        .setCallback(shareListener).share();
                                                            } else {
                                                                // On success the non-goods text is the title
                                                                // directly followed by the short URL, without the
                                                                // intro.
                                                                new ShareAction(MainCenterClick.this)
                                                                        .withMedia(image)
                                                                        .withText(share_title + responseUrl)
                                                                        .setPlatform(platforms[platformIndex])
                                                                        .setCallback(shareListener).share();
                                                            }
                                                        } else {
                                                            if (goodsShare) {
                                                                new ShareAction(MainCenterClick.this)
                                                                        .withMedia(image)
                                                                        .withText("我发现了乐享优选的一款商品，" + share_title + " 快来看看吧！" + share_url)
                                                                        .setPlatform(platforms[platformIndex])
                                                                        .setCallback(shareListener).share();
                                                            } else {
                                                                new ShareAction(MainCenterClick.this)
                                                                        .withMedia(image)
                                                                        .withText(share_title + share_url)
                                                                        .setPlatform(platforms[platformIndex])
                                                                        .setCallback(shareListener).share();
                                                            }
                                                        }
                                                    }
                                                });
                                        shareDone = true;
                                    } else {
                                        // Position 5 shares at once with the long URL. shareDone
                                        // stays false here until the listener's onStart, onError
                                        // or onCancel runs.
                                        new ShareAction(MainCenterClick.this).withMedia(image)
                                                .withText(goodsShare ? "我发现了乐享优选的一款商品，" + share_title + " 快来看看吧！" + share_url : share_title + share_url)
                                                .setPlatform(platforms[platformIndex])
                                                .setCallback(shareListener).share();
                                    }

                                } else if (position >= 2 || articleId == 0) {// 微信和QQ
                                    new ShareAction(MainCenterClick.this).withText(share_title).withMedia(webMedia)
                                            .setPlatform(platforms[platformIndex])
                                            .setCallback(shareListener).share();
                                    shareDone = true;
                                } else {// 微信好友和朋友圈


                                    // Stays false after this branch, because the return below
                                    // skips the final reset. onComplete, onError or the listener's
                                    // onStart clears it.
                                    clickable = false;
                                    // The WEIXIN article shares first ask the backend for a link,
                                    // sending articleId, the user sid twice, the title, columns,
                                    // image_url and two fixed type strings.
                                    HttpUtil.getInstance().getMainApi().shareToWeixin(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(
                                            new ShareLinkBean(articleId, TaipingApplication.instance.getUserSid(), share_title, columns + "", image_url, TaipingApplication.instance.getUserSid(), "ARTICLE_SHARE", "ANNUAL_CARD"))))

                                            .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<LinkDataBean>() {

                                        @Override
                                        public void onComplete() {
                                            clickable = true;
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // If the link request fails, the share still goes out,
                                            // using webMedia without a linkId.
                                            clickable = true;
                                            new ShareAction(MainCenterClick.this).withText(share_title).withMedia(webMedia)
                                                    .setPlatform(platforms[platformIndex])
                                                    .setCallback(shareListener).share();
                                        }

                                        @Override
                                        public void onNext(LinkDataBean linkDataBean) {

                                            // If no link id comes back, nothing is shared, the
                                            // loading dialog is closed and taps are accepted again.
                                            if (linkDataBean.data != null && !TextUtils.isEmpty(linkDataBean.data.linkId)) {
                                                String type = "";
                                                // Position 0 (WEIXIN_CIRCLE) is reported as "circle"
                                                // and position 1 (WEIXIN) as "friends".
                                                if (position == 0) {
                                                    type = "circle";
                                                } else {
                                                    type = "friends";
                                                }
                                                reportShare(linkDataBean.data.linkId, share_title, articleId, type);
                                                // linkId comes after ptype, for example
                                                // U&send_id=<id>&ptype=c&linkId=L, and webMedia is
                                                // rebuilt from that URL.
                                                share_url = share_url + "&linkId=" + linkDataBean.data.linkId;
                                                webMedia = new UMWeb(share_url);
                                                webMedia.setTitle(share_title);// 标题
                                                webMedia.setThumb(new UMImage(MainCenterClick.this, image_url)); // 缩略图
                                                webMedia.setDescription(intro);// 描述
                                                LogUtils2.logDebug("准备分享：" + share_url);

                                                new ShareAction(MainCenterClick.this).withText(share_title).withMedia(webMedia)
                                                        .setPlatform(platforms[platformIndex])
                                                        .setCallback(shareListener).share();
                                            } else {
                                                shareDone = true;
                                                if (loadingDialog != null) {
                                                    loadingDialog.dismiss();
                                                }
                                            }
                                        }
                                    });
                                    // Skips the clickable reset below, so taps stay blocked until
                                    // the request callbacks run.
                                    return;

                                }
                            } catch (Exception e) {

                            }

                        } else {// 复制
                            // No parameters have been appended on this path, so the copied text is
                            // originalurl.
                            shareDone = true;
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(share_url);
                            Toast.makeText(MainCenterClick.this, "复制成功！", Toast.LENGTH_SHORT).show();
                        }
                        clickable = true;

                    } else {
                        // Shown when a tap arrives while clickable is false.
                        Toast.makeText(MainCenterClick.this, "系统繁忙，不要频繁操作", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
    }


    /**
     * Grid positions index this array, and the position literals above (0 and 1 WEIXIN, 2 SINA, 5
     * ALIPAY) depend on this order. Reordering it changes which branch each tile takes.
     */
    public SHARE_MEDIA[] platforms = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.ALIPAY};

    /**
     * True when no share is in flight; a tap may start a new one only while this holds.
     */
    public boolean shareDone = true;


    /**
     * Receives the SDK's share outcome. Every path resets clickable and shareDone, so the grid
     * accepts taps again.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Taps are unlocked as soon as the SDK starts the share, before any result.
            clickable = true;
            shareDone = true;

            LogUtils2.logDebug("分享真正地开始了");

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            LogUtils2.logDebug("分享有结果了");
            // Article shares pass 2 and other shares pass 0 to MobclickHelper.
            if (articleId != 0) {
                MobclickHelper.getInstance().loadDataById(2);
            } else {
                MobclickHelper.getInstance().loadDataById(0);
            }

            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            // Posts contentId with an empty recommenDation field; the response code is read but
            // not used.
            if (contentId != 0) {
                HashMap<String, String> map = new HashMap<>();
                map.put("contentId", contentId + "");
                map.put("recommenDation", "");

                HttpUtil.getInstance().getSecondApi().addPerHome(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(map))).compose(RxUtils.ioMainTransformer())
                        .subscribe(new ToastErrorObserver<AddArticleBean>() {
                            @Override
                            public void onNext(AddArticleBean values) {
                                int code = values.code;
                            }
                        });
            }

            clickable = true;
            shareDone = true;
            // Goods shares close the page and set result 564, then return before the callback
            // preference is touched.
            if (goodsShare) {
                finish();
                setResult(564);
                return;
            }
            // Clears the stored "callback" preference whenever it holds a value.
            if (prefs.getString("callback", "") != "") {
                prefs.putStringApply("callback", "");
            }


            // Card shares close the page after a result; article shares keep it open so another
            // target can be picked.
            if (articleId == 0) {
                finish();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // On failure or cancel only the gates and the dialog are reset; the page stays open.
            clickable = true;
            shareDone = true;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            clickable = true;
            shareDone = true;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    };

    public final void initWindow() {
        Window dialogWindow = this.getWindow();
        // Bottom gravity with full width and wrapped height makes the activity look like a bottom
        // sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }

    /**
     * context is cast to Activity for the transition animation, so callers must pass an Activity.
     * No isGoodsShare extra is put, so goodsShare reads false.
     */
    public static void startFromContext(Context context, String outurl,
                                        String title, String intro, String imageurl, int articleId, String columns, int contentId) {
        Intent intent = new Intent(context, MainCenterClick.class);
        intent.putExtra("outurl", outurl);
        intent.putExtra("title", title);
        intent.putExtra("intro", intro);
        intent.putExtra("imageurl", imageurl);// 图片路径
        intent.putExtra("articleId", articleId);
        intent.putExtra("columns", columns);
        intent.putExtra("contentId", contentId);

        context.startActivity(intent);

        ((Activity) context).overridePendingTransition(R.anim.top_in,
                R.anim.top_out);
    }

    public static void startForResult(Activity activity, String outurl,
                                      String title, String intro, String imageurl, int articleId, String columns, int contentId) {
        Intent intent = new Intent(activity, MainCenterClick.class);
        intent.putExtra("outurl", outurl);
        intent.putExtra("title", title);
        intent.putExtra("intro", intro);
        intent.putExtra("imageurl", imageurl);// 图片路径
        intent.putExtra("articleId", articleId);
        intent.putExtra("columns", columns);
        intent.putExtra("contentId", contentId);

        // Uses request code 291, so the caller's onActivityResult sees when this page closes.
        activity.startActivityForResult(intent, 291);

        activity.overridePendingTransition(R.anim.top_in,
                R.anim.top_out);
    }

    /**
     * Puts no columns or contentId; initData then uses "" for columns and 0 for contentId.
     */
    public static void startGoodsShare(Context context, String outurl,
                                       String title, String intro, String imageurl, int articleId, boolean goodsShare) {
        Intent intent = new Intent(context, MainCenterClick.class);
        intent.putExtra("outurl", outurl);
        intent.putExtra("title", title);
        intent.putExtra("intro", intro);
        intent.putExtra("imageurl", imageurl);// 图片路径
        intent.putExtra("articleId", articleId);
        intent.putExtra("isGoodsShare", goodsShare);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.top_in,
                R.anim.top_out);
    }


    /**
     * Filled by initData (never null after it) and sent in the WEIXIN link request.
     */
    public String columns;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shareActionBack) {
            finish();
        }
    }


    /**
     * Posts a mini-program share record for the linkId the backend returned, using sharerType 1
     * and contentType "article". A JSONException is printed, and the request is still sent with
     * whatever fields were set.
     */
    public final void reportShare(String linkId, String shareContentTitle, int shareContentId, String shareTo) {
        String sharerId = TaipingApplication.getInstance().getUserSid();
        JSONObject object = new JSONObject();
        try {
            object.put("sharerId", sharerId);
            object.put("linkId", linkId);
            object.put("sharerType", 1);
            object.put("wxPlatform", "miniProgram");
            object.put("shareTo", shareTo);
            object.put("contentType", "article");
            object.put("shareContentTitle", shareContentTitle);
            object.put("shareContentId", shareContentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response is ignored; the share proceeds without waiting for it.
        HttpUtil.getInstance().getMainApi().createMiniShareLink(HttpUtil.jsonRequestBody(object.toString()))
                .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<LinkDataBean>() {
            @Override
            public void onNext(LinkDataBean value) {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI, which lets the SDK deliver share outcomes to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard only when some view still holds focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the target app restores the clean base link, dropping parameters
        // appended for the last share.
        share_url = originalurl;

    }

    @Override
    public void onPause() {
        // Leaving for the target app hides the spinner; clickable and shareDone are left for the
        // listener to reset.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onPause();

    }

}
