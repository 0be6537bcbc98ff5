/*
 * A bottom-anchored share sheet that sends one article from the intent to WeChat friends or
 * Moments. onCreate reads the share type and article, creates a linkId, asks for storage
 * permission, warns when WeChat is missing and lays out the window. Each share path rewrites the
 * article's share URL to carry linkId and records an analytics event. It then starts the share SDK
 * with shareListener as callback and reports the share to the server with the same linkId.
 * shareListener, or the URL-failure branch, dismisses the loading dialog and closes the sheet.
 */
package com.pribenix.taipinghuihui.ui.newhome;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.homenew.SharedRecommendationBean;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.net.observer.ToastErrorObserver;
import app.util.EventTracker;
import app.util.LogUtils2;
import app.util.ToastUtil2;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * 此为通用分享方式
 */

public class CommonShareActivity extends FragmentActivity implements View.OnClickListener {
    public LinearLayout wechatLayout, circleLayout;
    public TextView closeView;
    /**
     * The values 0 and 1 choose which ranking label the share event carries. Any other value sends
     * no event, but the share still goes ahead.
     */
    public int shareType;
    public SharedRecommendationBean shareBean;
    /**
     * linkId ties together the shared URL, the server share report and the click tracking. A
     * friend-share tap makes a new one, while a Moments tap reuses the current value.
     */
    public String linkId, shareSessionId;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate. On API 26 the platform rejects a fixed orientation for
        // a translucent or floating activity during that call, so mActivityInfo's orientation is
        // cleared first.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_layout);
        // shareSessionId is generated once per activity. Click tracking uses linkId instead.
        shareSessionId = UUID.randomUUID().toString();
        wechatLayout = findViewById(R.id.wechat_layout);
        circleLayout = findViewById(R.id.circle_layout);
        closeView = findViewById(R.id.close_btn);
        // The share type defaults to 0 when the extra is missing. shareBean may be null, and then
        // the two share buttons do nothing.
        shareType = getIntent().getIntExtra("share_type", 0);
        shareBean = (SharedRecommendationBean) getIntent().getSerializableExtra("SharedRecommendationBean");

        linkId = UUID.randomUUID().toString();
        loadingDialog = new LoadingDialog(this);
        // Tapping this outer layout closes the sheet without sharing.
        findViewById(R.id.shared_layout_linearlayout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        CommonShareActivity.this.finish();
                       BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        // The WeChat check only shows a toast; it does not stop either share path.
        requestStoragePermission();
        checkWechatInstalled();
        setWindowLayout();

        wechatLayout.setOnClickListener(this);
        circleLayout.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }


    public final void checkWechatInstalled() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);
        if (!wxapi.isWXAppInstalled()) {
            ToastUtil2.showToastText("请先安装微信！");
        }
    }

    public final void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request uses code 101 and is made only while the permission is not yet granted.
            PermissionGen.needPermission(this, 101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }


    public final void setWindowLayout() {
        Window window = this.getWindow();
        // Anchors the window at the bottom, full width and only as tall as its content, so the
        // activity shows as a sheet.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    /**
     * 分享到朋友圈
     */
    public final void shareToCircle() {
        // The dialog is shown only if it is not already visible. Precondition: shareBean is
        // non-null, which onClick checks before calling.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        UMImage thumb = new UMImage(this, shareBean.getTitleImgUrl());

        String url = "";
        // The three parts serve as prefix, encoded middle and suffix. The middle is decoded, gets
        // "&linkId=" appended, is encoded again and is put back between the unchanged ends.
        // Example: a middle of "a%3D1" becomes "a=1&linkId=L" and goes back in as
        // "a%3D1%26linkId%3DL".
        ArrayList<String> split = Util.splitBetween(shareBean.getH5ShareUrl(), "redirect_uri", "&response_type");
        if (split != null && split.size() >= 3) {
            url = URLDecoder.decode(split.get(1)) + "&linkId=" + linkId;
            url = split.get(0) + URLEncoder.encode(url) + split.get(2);
        } else {
            // If the URL lacks the expected markers, no share, tracking or report happens; the
            // loading dialog is dismissed and the sheet closes.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            finish();
            return;
        }
        // The analytics label follows shareType; with any other value no event is recorded.
        if(shareType== 0) {
            EventTracker.trackArticleShare(this, "APP-员工首页", "APP-员工首页-分享资讯-资讯分享榜", shareBean.getArticleId() + "", "微信朋友圈");
        }else if(shareType ==1){
            EventTracker.trackArticleShare(this, "APP-员工首页", "APP-员工首页-分享资讯-客户阅读榜", shareBean.getArticleId() + "", "微信朋友圈");
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(shareBean.getArticleTitle());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareBean.getArticleSummary());//描述
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(shareListener).share();

        // The report goes out right after the share starts, without waiting for shareListener, so
        // it is sent even if the user then cancels.
        reportShare();
    }

    /**
     * 记录分享
     */
    public final void reportShare() {
        // With a null shareBean an empty JSON object is still posted. openSource is always 1, the
        // response body is ignored, and errors are left to ToastErrorObserver.
        JsonObject p = new JsonObject();
        if(shareBean!=null){
            p.addProperty("linkId",linkId);
            p.addProperty("pageType",shareBean.getPageType());

            p.addProperty("articleSid",shareBean.getArticleId());

            p.addProperty("openSource",1);

            p.addProperty("subArticleType",shareBean.getArticleType());
            p.addProperty("categorySid",shareBean.getCategoryId());
            p.addProperty("sourceSid",shareBean.getSourceId());
        }
        HttpUtil.getInstance().getServiceApi().shareClue(p).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                    }
                });
    }


    /**
     * 分享到微信
     */
    public final void shareToWechat() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The steps match shareToCircle except for the friend platform and its label. A URL
        // without the markers likewise closes the sheet with no share, event or report.
        UMImage thumb = new UMImage(this, shareBean.getTitleImgUrl());

        String url;
        ArrayList<String> split = Util.splitBetween(shareBean.getH5ShareUrl(), "redirect_uri", "&response_type");
        if (split != null && split.size() >= 3) {
            url = URLDecoder.decode(split.get(1)) + "&linkId=" + linkId;
            url = split.get(0) + URLEncoder.encode(url) + split.get(2);
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            finish();
            return;
        }
        if(shareType== 0) {
            EventTracker.trackArticleShare(this, "APP-员工首页", "APP-员工首页-分享资讯-资讯分享榜", shareBean.getArticleId() + "", "微信好友");
        }else if(shareType ==1){
            EventTracker.trackArticleShare(this, "APP-员工首页", "APP-员工首页-分享资讯-客户阅读榜", shareBean.getArticleId() + "", "微信好友");
        }


        UMWeb web = new UMWeb(url);
        web.setTitle(shareBean.getArticleTitle());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareBean.getArticleSummary());//描述
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(shareListener).share();

        reportShare();
    }


    /**
     * Every terminal share callback dismisses the loading dialog that shareToWechat and
     * shareToCircle show, and closes the sheet.
     */
    public UMShareListener shareListener = new UMShareListener() {
        // onStart only logs; the dialog stays until a result, error or cancel arrives.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils2.logDebug("分享真正地开始了");

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils2.logDebug("分享有结果了");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            finish();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the share SDK deliver the outcome of the screens it opened to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Uses reflection to set the screenOrientation in Activity's private mActivityInfo to
     * unspecified. It returns true on success; if any reflective step throws, it prints the stack
     * trace and returns false.
     */
    public final boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Reads the platform's internal Window styleable array and passes this activity's styled
     * attributes to the hidden static ActivityInfo.isTranslucentOrFloating. Any exception gives
     * false, and the orientation workarounds then stay off.
     */
    public final boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Under the same API 26 translucent condition, orientation requests are dropped, so later
        // calls cannot set a fixed orientation again.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            return;
        }

        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat_layout:
                if (shareBean != null) {
                    // A new linkId is made before shareToWechat, so the URL, the server report and
                    // the shareItemTo call below all carry the same value.
                    linkId = UUID.randomUUID().toString();
                    shareToWechat();

                    MobclickHelper.getInstance().shareItemTo(1,1,shareBean.getArticleId() + "", shareBean.getArticleTitle(), shareBean.getH5DetailUrl(),linkId);
                    // The sheet stays until the share SDK reports back; shareListener closes it.
                }
                break;
            //朋友圈
            case R.id.circle_layout:
                if (shareBean != null) {
                    shareToCircle();
                    // Moments tracking uses linkId, matching the shared link and report.
                    MobclickHelper.getInstance().shareItemTo(1,1,shareBean.getArticleId() + "", shareBean.getArticleTitle(), shareBean.getH5DetailUrl(),linkId);
                }
                break;
            case R.id.close_btn:
                finish();
                break;
        }
        // Clicks are tracked for every view id, including ones that match no case.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }
}
