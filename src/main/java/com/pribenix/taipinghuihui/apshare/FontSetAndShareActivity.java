/*
 * Shows a full-width panel anchored to the bottom of the screen that lets the user pick an
 * app-wide font size or send a link through one of the share channels. onCreate reads the Intent
 * extras that launch() puts in, and copies them into the share fields. A tap on a share item
 * rebuilds shareUrl from originalUrl and appends send_id and ptype parameters. It then does one of
 * four things: shares straight away through Umeng ShareAction, shortens the link first, fetches a
 * linkId first, or copies the link. Two flags, itemClickEnabled and clickEnabled, block repeated
 * taps while a share is in flight. The shareListener callbacks reopen both flags and decide
 * whether the panel closes.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouDataInstrumented;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.galretix.analytics.android.sdk.aop.push.PushAutoTrackHelper;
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
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.HorizontialListView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.observer.ToastErrorObserver;
import app.ui.action.ClickCallback;
import app.util.BaseObserver;
import app.util.GsonUtils;
import app.util.LogUtils2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.UUID;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统分享控件
 */

public class FontSetAndShareActivity extends Activity implements View.OnClickListener {

    public TextView backButton;
    public HorizontialListView shareList;
    /**
     * The four font-size labels stand for sizes 1 to 4 in onClick and highlightFontSize.
     */
    public TextView fontSizeSmall, fontSizeMedium, fontSizeLarge, fontSizeXLarge;

    /**
     * Set once in bindViews from the application's stored font size, where -1 means none.
     * Font-size clicks do not update it. Any other value makes back, the close button and an
     * outside tap return result code 564.
     */
    public int selectedIndex = -1;
    /**
     * Both colors are loaded in onCreate before bindViews, because bindViews may call
     * highlightFontSize, which uses them.
     */
    public int normalColor, selectedColor;

    public SharedPreferenceUtil preferences;

    /**
     * Built in setupShareGrid: the app icon when imageUrl is empty, otherwise the remote image. It
     * is attached to the text-plus-image shares used for positions 2 and 5.
     */
    public UMImage thumbImage;

    /**
     * Written by the item-click handler and the message handler, and read only inside the message
     * handler.
     */
    public boolean shareReady = true;

    public boolean resultReceived = true;

    /**
     * One-letter channel code chosen per share medium on each click. For non-article shares it is
     * sent to shareCard.
     */
    public String platformCode;

    /**
     * Rebuilt on every accepted click from the final shareUrl. The linkId path builds it again
     * with linkId appended, and that path's error branch shares the earlier copy.
     */
    public UMWeb webMedia;

    /**
     * These initial values are overwritten by readIntentExtras. An empty or missing title there
     * falls back to "乐享优选", not to the value given here.
     */
    public String shareUrl = "", imageUrl = "", shareTitle = "乐享", shareIntro = "", columns, requestId;

    /**
     * Comes from getInt, so a missing extra gives 0. Zero means a non-article share: no score or
     * redirect calls, the card share is reported instead, and the panel closes after a successful
     * share.
     */
    public int articleId;

    /**
     * Read with a default of true. False hides the whole share list and leaves only the font-size
     * row.
     */
    public boolean shareEnabled;

    /**
     * The URL exactly as received. It is copied back into shareUrl on resume and on every item
     * click, because each click appends query parameters to shareUrl.
     */
    public String originalUrl = "";

    /**
     * When true, WEIXIN channels prefix the title with "乐享优选|" and text shares use the product
     * sentence. A successful share then returns 564 and closes the panel.
     */
    public boolean goodsShare;    // 是否为购物分享

    /**
     * Created lazily on the first share click. It is dismissed in onPause and in every
     * shareListener callback except onStart.
     */
    public LoadingDialog loadingDialog;

    /**
     * Static so launch() can store the caller's callback before the activity exists. It is called
     * after each font-size change.
     */
    public static ClickCallback shareCallback;

    /**
     * The index equals the list position, so positions 0 to 5 map to these six media in order. Any
     * position from 6 up is the copy-link item, which returns before this array is indexed.
     */
    public SHARE_MEDIA[] shareMedia = new SHARE_MEDIA[]{// 友盟分享Enum
            SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.ALIPAY};
    /**
     * The position of the last accepted click. Asynchronous callbacks read it later to pick the
     * platform.
     */
    public int platformIndex = 0;

    /**
     * Second tap gate. An accepted click clears it, and it reopens once webMedia is built, on
     * request completion or error, or in a share callback. If it is already false, the click shows
     * a busy toast instead.
     */
    public boolean clickEnabled = true;

    {
        // 短链接结果及关闭页面的消息处理，创建后未保存引用
        new Handler() {
            // Handles message codes: 0 and 1 adjust the ready flags and close, 2 closes, 99
            // carries a shortened-link response, and any other code is ignored.
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (resultReceived) {
                            shareReady = true;
                        }
                        finish();
                        break;
                    case 1:
                        if (resultReceived) {
                            shareReady = true;
                            if (shareReady) {
                                resultReceived = false;
                            }
                        }
                        finish();
                        break;
                    case 2:
                        finish();
                        break;
                    case 99:
                        try {
                            // Expects msg.obj to hold a JSON array whose first object has
                            // "url_short". Any parse failure falls back to the original "outurl"
                            // extra.
                            JSONObject jsonObject = new JSONArray(msg.obj.toString()).getJSONObject(0);
                            shareUrl = jsonObject.getString("url_short");
                            // Only positions 2 and 5 send the short link as a text share.
                            if (platformIndex == 2 || platformIndex == 5) {
                                new ShareAction(FontSetAndShareActivity.this).
                                        withMedia(thumbImage).
                                        withText(shareTitle + shareUrl).
                                        setPlatform(shareMedia[platformIndex]).setCallback(shareListener).share();
                            }
                        } catch (Exception e) {
                            Bundle bundle = getIntent().getExtras();
                            shareUrl = bundle.getString("outurl");
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Forwards the result to UMShareAPI so the SDK can deliver the outcome of the external share
     * to shareListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Result code 564 is set only when a font size was recorded at bind time.
        if (selectedIndex != -1) {
            setResult(564);
        }
        super.onBackPressed();
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Each font-size case stores the size app-wide, re-highlights the labels and notifies the
        // caller through shareCallback. The back case closes the panel using the same result rule
        // as onBackPressed.
        switch (v.getId()) {
            case R.id.back_btn:
                if (selectedIndex != -1) {
                    setResult(564);
                }
                finish();
                break;
            case R.id.font_size_small:
                TaipingApplication.instance.setFontSize(1);
                highlightFontSize(1);
                shareCallback.onClick();
                break;
            case R.id.font_size_medium:
                TaipingApplication.instance.setFontSize(2);
                highlightFontSize(2);
                shareCallback.onClick();
                break;
            case R.id.font_size_large:
                TaipingApplication.instance.setFontSize(3);
                highlightFontSize(3);
                shareCallback.onClick();
                break;
            case R.id.font_size_xlarge:
                TaipingApplication.instance.setFontSize(4);
                highlightFontSize(4);
                shareCallback.onClick();
                break;
            default:
                break;
        }
        // Records every click with the analytics helper after the switch, including clicks no case
        // handles.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On Android 8.0 (API 26) the platform rejects a fixed orientation on a translucent or
        // floating activity. The orientation is therefore cleared by reflection before
        // super.onCreate applies it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = clearFixedOrientation();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fontsetting_and_share_layout);
        // A tap outside the panel closes it with the same 564 rule as the back button.
        findViewById(R.id.out_map).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                if (selectedIndex != -1) {
                    setResult(564);
                }
                finish();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The order matters. Colors come before bindViews because highlighting uses them.
        // bindViews comes before readIntentExtras because that may hide shareList.
        // readIntentExtras comes before setupShareGrid, which relies on imageUrl being non-null.
        preferences = SharedPreferenceUtil.getInstance();
        normalColor = ContextCompat.getColor(this, R.color.font_setting_normal);
        selectedColor = ContextCompat.getColor(this, R.color.font_setting_color);
        bindViews();
        requestStoragePermission();
        readIntentExtras();
        setupShareGrid();
        setupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dismisses the loading dialog when another app, such as the share target, takes the
     * foreground, so the dialog is not left showing on return.
     */
    @Override
    public void onPause() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops the parameters the last click appended, so the next click starts from the received
        // URL.
        shareUrl = originalUrl;
    }

    // 申请存储权限(SD卡读写)
    public final void requestStoragePermission(){
        // When write access is missing, asks for it through PermissionGen using request code 101.
        if (ContextCompat.checkSelfPermission(FontSetAndShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            kr.co.namee.permissiongen.PermissionGen.needPermission(FontSetAndShareActivity.this, 101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Ignores orientation requests in the same API 26 translucent case handled in onCreate, so
        // no fixed orientation is set again later.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public final void setupWindow() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and content height, together with bottom gravity, make the activity appear as
        // a sheet attached to the screen bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public final boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        // Reads the internal Window styleable array and calls the hidden static
        // ActivityInfo.isTranslucentOrFloating on this activity's theme attributes. Any reflection
        // failure is logged and yields false, which leaves the orientation workaround off.
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            // Recycles the TypedArray once the result has been read, since obtainStyledAttributes
            // arrays are meant to be released after use.
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    public final boolean clearFixedOrientation() {
        try {
            // Opens Activity's private mActivityInfo and sets its orientation to UNSPECIFIED.
            // Returns false, changing nothing, if the field cannot be reached.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        shareUrl = bundle.getString("outurl");
        shareTitle = bundle.getString("title");
        imageUrl = bundle.getString("imageurl");
        columns = bundle.getString("columns");
        shareEnabled = bundle.getBoolean("isShare", true);
        articleId = bundle.getInt("articleId");
        shareIntro = bundle.getString("intro");
        if (shareIntro == null)
            shareIntro = shareTitle;
        if (columns == null)
            columns = "";
        // The literal "undefind" is treated like a missing intro and replaced with the title.
        if ("undefind".equals(shareIntro)) {
            shareIntro = shareTitle;
        }
        if (shareTitle == null || "".equals(shareTitle)) {
            shareTitle = "乐享优选";
        }
        // Covers the case where both title and intro were null: intro then picks up the "乐享优选"
        // fallback set just above.
        if (shareIntro == null) {
            shareIntro = shareTitle;
        }
        if (imageUrl == null) {
            imageUrl = "";
        }
        // Snapshot taken after the defaults are applied. onResume and every item click restore
        // shareUrl from it.
        originalUrl = shareUrl;
        if (!shareEnabled) {
            shareList.setVisibility(View.GONE);
        }
    }

    public final void setupShareGrid() {
        shareList.setAdapter(new CenterGridviewAdapter(FontSetAndShareActivity.this));
        // imageUrl is never null here, because readIntentExtras replaced null with an empty
        // string.
        if (imageUrl.length() == 0)
            thumbImage = new UMImage(FontSetAndShareActivity.this, R.drawable.taiping_icon);
        else
            thumbImage = new UMImage(FontSetAndShareActivity.this, imageUrl);
        shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @BeidouInstrumented
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                // For article shares, sends a score-add request (type 4) and a redirect count with
                // empty observers. This happens before the tap gates, so rejected repeat taps send
                // them as well.
                if (articleId != 0) {
                    AddScorePost addScorePost = new AddScorePost(4, String.valueOf(articleId));
                    HttpUtil.getInstance().getMainApi().addCommentScore(HttpUtil.toJsonBody(addScorePost)).
                            compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<AddScoreBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(AddScoreBean addScoreBean) {
                        }

                    });
                    HttpUtil.getInstance().getSecondApi().countRedirect(articleId).
                            compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                        }
                    });
                }
                // First tap gate. Once a click passes, it stays closed until a share callback, the
                // copy-link branch or a direct-share branch reopens it.
                if (!itemClickEnabled) {
                    BeidouAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                itemClickEnabled = false;
                shareUrl = originalUrl;
                platformIndex = position;
                shareReady = true;
                // Positions 0 and 1 are WEIXIN_CIRCLE and WEIXIN. Only these mark shareReady false
                // and, for goods, prefix the title.
                if (position == 0 || position == 1) {
                    if (goodsShare) {
                        shareTitle = "乐享优选|" + shareTitle;
                    }
                    shareReady = false;
                } else {
                    shareReady = true;
                }
                if (clickEnabled) {
                    clickEnabled = false;
                } else {
                    Toast.makeText(FontSetAndShareActivity.this, "系统繁忙，不要频繁操作", Toast.LENGTH_SHORT).show();
                    BeidouAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // Positions 0 to 5 show the loading dialog and continue to a share. A higher
                // position copies shareUrl, which at this point equals originalUrl with no added
                // parameters, then reopens both gates and returns.
                if (position < 6) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(FontSetAndShareActivity.this);
                    }
                    loadingDialog.show();
                } else {
                    // 复制链接
                    itemClickEnabled = true;
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(shareUrl);
                    Toast.makeText(FontSetAndShareActivity.this, "复制成功！", Toast.LENGTH_SHORT).show();
                    clickEnabled = true;
                    BeidouAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                if (!shareUrl.contains("http"))
                    shareUrl = "http://" + shareUrl;

                // A random UUID with the dashes removed, which gives 32 hex characters.
                requestId = UUID.randomUUID().toString().replaceAll("-", "");
                if (articleId != 0) {
                    // Appended with "&", so the received URL is expected to carry a query string
                    // already. Each click gets a fresh id because shareUrl was reset from
                    // originalUrl above.
                    String sendId = "&send_id=" + UUID.randomUUID().toString().replaceAll(
                            "-", "");
                    shareUrl += sendId;
                }

                try {
                    // Maps each medium to platformCode and ptype: WEIXIN_CIRCLE gives c and c,
                    // WEIXIN gives g and c, QQ gives b and b, QZONE gives h and b, SINA gives d
                    // and d, and ALIPAY falls into the else branch with e and e.
                    String ptype = "d";
                    if (shareMedia[position].equals(SHARE_MEDIA.WEIXIN_CIRCLE) || shareMedia[position].equals(
                            SHARE_MEDIA.WEIXIN)) {
                        if (shareMedia[position].equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            platformCode = "c";   // 微信朋友圈
                        } else if (shareMedia[position].equals(SHARE_MEDIA.WEIXIN)) {
                            platformCode = "g";    // 微信
                        }
                        ptype = "c";
                    } else if (shareMedia[position].equals(SHARE_MEDIA.QQ) || shareMedia[position].equals(
                            SHARE_MEDIA.QZONE)) {
                        platformCode = "b";
                        if (shareMedia[position].equals(SHARE_MEDIA.QQ)) {
                            platformCode = "b";
                        } else if (shareMedia[position].equals(SHARE_MEDIA.QZONE)) {
                            platformCode = "h";
                        }
                        ptype = "b";
                    } else if (shareMedia[position].equals(SHARE_MEDIA.SINA)) {
                        platformCode = "d";    // 新浪微博
                    } else {
                        platformCode = "e";    // 支付宝好友
                        ptype = "e";
                    }

                    // 非文章分享时上报卡片分享
                    if (articleId == 0) {
                        LogUtils2.logDebug("来到card分享");
                        // Reports the card share on an io thread and ignores the result. It runs
                        // only for non-article shares.
                        HttpUtil.getInstance().getServiceApi().shareCard(TaipingApplication.
                                instance.getUserSid(), platformCode).subscribeOn(Schedulers.io())
                                .subscribe(new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(BaseBean baseBean) {

                                    }

                                });
                    }
                    // For an article shared to WEIXIN_CIRCLE the URL ends as outurl plus
                    // "&send_id=<32 hex>&ptype=c".
                    shareUrl += "&ptype=" + ptype;    // 分享渠道
                    webMedia = new UMWeb(shareUrl);
                    webMedia.setTitle(shareTitle);
                    // The thumbnail comes from imageUrl directly, not from thumbImage, so an empty
                    // imageUrl gets no app-icon fallback here.
                    webMedia.setThumb(new UMImage(FontSetAndShareActivity.this, imageUrl));
                    webMedia.setDescription(shareIntro);
                    // Reopening clickEnabled here means only itemClickEnabled, cleared above,
                    // blocks further taps until a share callback.
                    clickEnabled = true;

                    // Positions 2 (SINA) and 5 (ALIPAY) share plain text with thumbImage instead
                    // of a web card. Position 5 always uses the product sentence.
                    if (position == 2 || position == 5) {
                        if (position == 5) {
                            new ShareAction(FontSetAndShareActivity.this).
                                    withMedia(thumbImage).
                                    withText("我发现了乐享优选的一款商品，" + shareTitle + " 快来看看吧！" + shareUrl).
                                    setPlatform(shareMedia[platformIndex]).setCallback(shareListener).share();
                        } else {
                            LogUtils2.logDebug("要运行短连接了");
                            // For position 2 the link is sent to a shortening API first, and the
                            // share text is built in the callback.
                            HttpUtil.getInstance().getMainApi().shortenSinaUrl("YOUR_APP_KEY",shareUrl)
                                    .compose(RxUtils.ioMainTransformer())
                                    .subscribe(new ToastErrorObserver<ResponseBody>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(ResponseBody responseBody) {
                                            LogUtils2.logDebug("onNext短连接:" + responseBody);
                                            // url stays null when the body cannot be read or
                                            // parsed, and that sends the long shareUrl instead.
                                            String url = null;
                                            String body = null;
                                            try {
                                                body = responseBody.string();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            JSONArray songs = null;
                                            try {
                                                songs = new JSONArray(body);
                                                JSONObject currentSong = songs.getJSONObject(0);
                                                url =  currentSong.getString("url_short");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // Positions 2 and 5 use url only when it is non-null.
                                            // Otherwise the long shareUrl is sent.
                                            if ((platformIndex == 2 || platformIndex == 5) && url != null) {
                                                if (goodsShare) {
                                                    new ShareAction(FontSetAndShareActivity.this).
                                                            withMedia(thumbImage).
                                                            withText("我发现了乐享优选的一款商品，" + shareTitle + " 快来看看吧！" + url).
                                                            setPlatform(shareMedia[platformIndex]).setCallback(shareListener).share();
                                                } else {
                                                    new ShareAction(FontSetAndShareActivity.this).
                                                            withMedia(thumbImage).
                                                            withText(shareTitle + url).
                                                            setPlatform(shareMedia[platformIndex]).setCallback(shareListener).share();
                                                }
                                            } else if (goodsShare) {
                                                new ShareAction(FontSetAndShareActivity.this).
                                                        withMedia(thumbImage).
                                                        withText("我发现了乐享优选的一款商品，" + shareTitle + " 快来看看吧！" + shareUrl).
                                                        setPlatform(shareMedia[platformIndex]).setCallback(shareListener).share();
                                            } else {
                                                new ShareAction(FontSetAndShareActivity.this).
                                                        withMedia(thumbImage).
                                                        withText(shareTitle + shareUrl).
                                                        setPlatform(shareMedia[platformIndex]).setCallback(shareListener).share();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // On request failure the long URL is shared. In the
                                            // non-goods case the text here also includes
                                            // shareIntro, unlike the success path.
                                            LogUtils2.logDebug("运行短链接报错："+e.getMessage());
                                            if (goodsShare) {
                                                new ShareAction(FontSetAndShareActivity.this).
                                                        withMedia(thumbImage).
                                                        withText("我发现了乐享优选的一款商品，" + shareTitle + " 快来看看吧！" + shareUrl).
                                                        setPlatform(shareMedia[platformIndex]).setCallback(shareListener).share();
                                            } else {
                                                new ShareAction(FontSetAndShareActivity.this).
                                                        withMedia(thumbImage).
                                                        withText(shareTitle + shareIntro+ shareUrl).
                                                        setPlatform(shareMedia[platformIndex]).setCallback(shareListener).share();
                                            }
                                        }
                                    });

                            // Reopened right after subscribing, before the shortening response
                            // arrives.
                            itemClickEnabled = true;
                        }
                    } else if(position<2 && articleId != 0) {
                        // Article shares on positions 0 and 1 first request a linkId. clickEnabled
                        // stays closed while the request is in flight and reopens on completion or
                        // error.
                        clickEnabled=false;
                        HttpUtil.getInstance().getMainApi().shareToWeixin(
                                RequestBody.create(MediaType.parse("application/json"),
                                        GsonUtils.toJson(new ShareLinkBean(articleId,
                                                TaipingApplication.
                                                        instance.getUserSid(), shareTitle, columns + "", imageUrl,
                                                TaipingApplication.
                                                        instance.getUserSid(), "ARTICLE_SHARE", "ANNUAL_CARD")))
                        ).compose(RxUtils.ioMainTransformer()).
                                subscribe(new ToastErrorObserver<LinkDataBean>() {

                                    @Override
                                    public void onNext(LinkDataBean linkDataBean) {
                                        // Position 0 (WEIXIN_CIRCLE) is recorded as "circle" and
                                        // position 1 (WEIXIN) as "friends".
                                        String shareTo = position == 0 ? "circle" : "friends";
                                        postShareRecord(linkDataBean.data.linkId, shareTitle, articleId, shareTo);
                                        // The web card is rebuilt so the shared URL carries the
                                        // linkId the server returned.
                                        shareUrl = shareUrl + "&linkId=" + linkDataBean.data.linkId;
                                        webMedia = new UMWeb(shareUrl);
                                        webMedia.setTitle(shareTitle);
                                        webMedia.setThumb(new UMImage(FontSetAndShareActivity.this, imageUrl));
                                        webMedia.setDescription(shareIntro);
                                        LogUtils2.logDebug("准备分享：" + shareUrl);
                                        new ShareAction(FontSetAndShareActivity.this).withText(shareTitle).
                                                withMedia(webMedia).setPlatform(shareMedia[platformIndex]).setCallback(shareListener).share();
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        clickEnabled = true;
                                        // Without a linkId, shares the webMedia built before the
                                        // request, which has no linkId parameter.
                                        new ShareAction(FontSetAndShareActivity.this).withText(shareTitle).
                                                withMedia(webMedia).setPlatform(shareMedia[platformIndex]).setCallback(shareListener).share();
                                    }

                                    @Override
                                    public void onComplete() {
                                        clickEnabled = true;
                                    }

                                });
                    } else {
                        // Covers positions 3 and 4 (QQ, QZONE), and positions 0 and 1 when
                        // articleId is 0. Each is shared at once as a web card.
                        new ShareAction(FontSetAndShareActivity.this).withText(shareTitle).
                                withMedia(webMedia).setPlatform(shareMedia[platformIndex]).setCallback(shareListener).share();
                        itemClickEnabled = true;
                    }

                } catch (Exception e) {
                    // Any exception while building or starting the share reopens clickEnabled, so
                    // later taps do not hit the busy toast.
                    clickEnabled = true;
                }
                BeidouAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * Cleared by each accepted click. The copy-link and direct-share branches, the shortening
     * branch after subscribing, and every shareListener callback reopen it.
     */
    public boolean itemClickEnabled = true;

    /**
     * Receives Umeng share outcomes. onStart reopens both gates as soon as the share UI starts,
     * and the other three callbacks also dismiss the loading dialog.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
            itemClickEnabled = true;
            clickEnabled = true;
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            clickEnabled = true;
            itemClickEnabled = true;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (articleId != 0) {//分享成功后上报文章
                // After a successful article share, reports the content id with an empty
                // recommendation to addPerHome.
                HashMap<String, String> param = new HashMap<>();
                param.put("contentId", articleId + "");
                param.put("recommenDation", "");
                HttpUtil.getInstance().getSecondApi().addPerHome(
                        RequestBody.create(MediaType.parse("application/json"),
                                GsonUtils.toJson(param))).compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<AddArticleBean>() {
                    @Override
                    public void onNext(AddArticleBean addArticleBean) {
                        int code = addArticleBean.code;
                    }
                });
            }
            // Goods shares return 564 and close. Other shares clear the "callback" preference and
            // close only when articleId is 0, so the panel stays open after article shares.
            if (goodsShare) {
                setResult(564);
                finish();
            } else {
                if (preferences.getString("callback", "") != "") {
                    preferences.putStringApply("callback", "");
                }
                if (articleId == 0) {
                    finish();
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            clickEnabled = true;
            itemClickEnabled = true;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Any share error closes the panel after reopening the gates and dismissing the
            // dialog.
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            clickEnabled = true;
            itemClickEnabled = true;
            // A cancelled share also closes the panel.
            finish();
        }
    };


    public final void bindViews() {
        backButton = findViewById(R.id.back_btn);
        shareList = findViewById(R.id.share_list);
        fontSizeSmall = findViewById(R.id.font_size_small);
        fontSizeMedium = findViewById(R.id.font_size_medium);
        fontSizeLarge = findViewById(R.id.font_size_large);
        fontSizeXLarge = findViewById(R.id.font_size_xlarge);

        // Stores the application's font size in selectedIndex and highlights it unless it is -1.
        if ((selectedIndex = TaipingApplication.instance.getFontSize()) != -1) {
            highlightFontSize(selectedIndex);
        }

        backButton.setOnClickListener(this);
        fontSizeSmall.setOnClickListener(this);
        fontSizeMedium.setOnClickListener(this);
        fontSizeLarge.setOnClickListener(this);
        fontSizeXLarge.setOnClickListener(this);
    }

    /**
     * 高亮字体设置
     */
    public final void highlightFontSize(int index) {
        // -1 leaves the colors untouched. Any other index first resets all four labels, so a value
        // outside 1 to 4 leaves them all in the normal color.
        if (index == -1)
            return;

        // @formatter:off
        fontSizeSmall.setTextColor(normalColor);
        fontSizeMedium.setTextColor(normalColor);
        fontSizeLarge.setTextColor(normalColor);
        fontSizeXLarge.setTextColor(normalColor);
        switch (index) {
            case 1:
                fontSizeSmall.setTextColor(selectedColor);
                break;
            case 2:
                fontSizeMedium.setTextColor(selectedColor);
                break;
            case 3:
                fontSizeLarge.setTextColor(selectedColor);
                break;
            case 4:
                fontSizeXLarge.setTextColor(selectedColor);
                break;
        }// @formatter:on
    }

    /**
     * Puts the share data into extras that readIntentExtras reads back. The callback is stored
     * statically before the start, and the activity is started for result with request code 291.
     */
    public static void launch(Activity activity, String outUrl, String title, String intro, String imageUrl, int articleId, String columns, ClickCallback callback) {
        Intent i = new Intent(activity, FontSetAndShareActivity.class);
        i.putExtra("outurl", outUrl);
        i.putExtra("title", title);
        i.putExtra("intro", intro);
        i.putExtra("imageurl", imageUrl);
        i.putExtra("articleId", articleId);
        i.putExtra("columns", columns);

        FontSetAndShareActivity.shareCallback = callback;
        activity.startActivityForResult(i, 291);
        // Slides the panel in from the bottom while the caller stays in place.
        activity.overridePendingTransition(R.anim.slide_in_bottom,
                R.anim.slide_stay);
    }

    public final void postShareRecord(String linkId, String shareContentTitle,
                                 int shareContentId, String shareTo) {
        // Builds the share record for a WEIXIN share as a miniProgram article share with
        // sharerType 1. The shareTo value is "circle" or "friends", and the response is ignored.
        String sharerId = TaipingApplication.getInstance().getUserSid();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sharerId", sharerId);
            jsonObject.put("linkId", linkId);
            jsonObject.put("sharerType", 1);
            jsonObject.put("wxPlatform", "miniProgram");
            jsonObject.put("shareTo", shareTo);
            jsonObject.put("contentType", "article");
            jsonObject.put("shareContentTitle", shareContentTitle);
            jsonObject.put("shareContentId", shareContentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance().getMainApi().createMiniShareLink(
                HttpUtil.jsonRequestBody(jsonObject.toString())).compose(
                RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<LinkDataBean>() {
            @Override
            public void onNext(LinkDataBean linkDataBean) {

            }

        });
    }
    @Override
    @BeidouDataInstrumented
    public void onNewIntent(Intent i) {
        super.onNewIntent(i);
        // Forwards the new Intent to the push tracking helper after the standard handling.
        PushAutoTrackHelper.onNewIntent(this, i);
    }
}
