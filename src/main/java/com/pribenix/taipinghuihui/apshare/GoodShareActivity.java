/*
 * Shows a bottom-anchored share panel for one product, taken from the serialized "goods_post"
 * extra, and shares it to WeChat either as a mini-program card to a friend or as a rendered poster
 * image to Moments. onCreate wires the views, reads the intent, then records a share link and
 * fetches a poster preview straight away. The friends button records another link and requests a
 * server-drawn card that shareMiniProgram wraps in a UMMin, while the Moments button reuses the
 * cached poster. Server replies land in activity fields (mWxAppId, speedVersion, goodsLinkId,
 * articleLinkId, mFriendsImage, mCircleImage, fShareImageFile) that later steps read, and every
 * ShareAction reports to shareListener.
 */
package com.pribenix.taipinghuihui.apshare;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.ArticleLinkBean;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.share_bean.GoodsLinkBean;
import com.pribenix.taipinghuihui.bean.ShareTitleBean;
import com.pribenix.taipinghuihui.bean.ShareWxAppIdBean;
import com.pribenix.taipinghuihui.bean.home_bean.share.LinkDataBean;
import com.pribenix.taipinghuihui.bean.share_bean.GoodsLinkBeanPost;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.bean.share_bean.WeixinJsonBean;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.MainLifecycle;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ShareUtil;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.model.TextHolder;
import app.image.transform.RoundedCornerTransform;
import app.net.observer.ToastErrorObserver;
import app.mall.spu.track.SpuEventType;
import app.util.DateUtil;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.ToastUtil2;

import app.util.Base64Util;

import app.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享页面
 */
public class GoodShareActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Starts from the "we_chat_speed_version" preference and is overwritten by fetchWxAppId; it is
     * passed as the last flag to both poster-render requests.
     */
    public boolean speedVersion;
    public TextView closeView, timesTipView, shareTitleView;
    public LoadingDialog loadingDialog;
    public ImageView shareImageView;
    public LinearLayout friendsLayout, circleLayout, videoLayout, saveImageLayout;
    public TextView saveImageText;
    public FrameLayout collageFrame;
    /**
     * Points at the file written by UMImage.asFileImage() for the latest preview.
     * saveImageToGallery and loadShareImageView do nothing while it is null or missing, so saving
     * works only after a preview image has arrived.
     */
    public File fShareImageFile;
    /**
     * mFriendsImage is filled by fetchWxShareImage and mCircleImage by fetchWxPageShareImage; once
     * one is non-null, dispatchShare sends it to Moments instead of fetching again.
     */
    public UMImage mCircleImage, mFriendsImage;

    public ShareContentBean shareContent;
    public SharedPreferenceUtil prefs;
    /**
     * mWxAppId becomes the mini-program user name in shareMiniProgram, with the app config value
     * used when it is empty. linkId starts equal to sessionId and is replaced by a fresh UUID on
     * every friends tap, so the posted record and the mini-program path of one share carry the
     * same id.
     */
    public String mWxAppId, pageSource = "", channel, sessionId, goodsLinkId, articleLinkId, linkId;
    public boolean finishAfterShare;
    /**
     * Read from the "type" extra; 1 makes each friends share also start fetchGoodsLink and append
     * the user name and both link ids to the mini-program path, while any other value skips both.
     */
    public int shareType = 0;
    /**
     * While it is 0, a share result outside finishAfterShare mode finishes the page; any other
     * value keeps the panel open after sharing.
     */
    public int closeMode;
    /**
     * Set from the "isCollage" extra; when true, a share result opens a new copy of this page with
     * "again" set to 1. It is cleared on close, back and destroy so no later result relaunches the
     * page.
     */
    public boolean collageMode = false;
    public boolean isTimesLimit = false;
    /**
     * -1 means the "times" extra was absent; the count tip is shown only when isTimesLimit is also
     * true and a count was given.
     */
    public int shareTimes;
    /**
     * Non-zero only in a copy opened by shareListener after a collage share; it switches the title
     * to the success text and takes channel from the intent.
     */
    public int againCount = 0;
    /**
     * Mini-program pages indexed by the share group: 0 is the non-group case, for which
     * dispatchShare sets no group id, and 1 and 2 hold the same page. They are URL-encoded once so
     * they can sit inside a query string or the JSON path; an index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException wherever the array is read.
     */
    public String[] navPages = new String[]{
            URLEncoder.encode("pages/goods-details/index"),
            URLEncoder.encode("/pages/goods-details/pintuan-join/index"),
            URLEncoder.encode("/pages/goods-details/pintuan-join/index")
    };
    /**
     * True while only the opening preview is fetched. The Moments button sets it to false, and
     * nothing in this class sets it back, so from then on dispatchShare shares a cached image as
     * soon as one exists.
     */
    public boolean is_directShare = true;
    public boolean isMyCollagePage = false;
    public boolean isGuestGoods = false;

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        // Closes the dialog when the page loses the foreground, for example when WeChat opens, so
        // it does not stay up over a request that may finish later.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * Must run before readIntent and setupShareButtons, which change visibility and attach
     * listeners on these views. Only the close text gets this activity as its click listener; the
     * other entries get lambdas later.
     */
    public final void initViews() {
        closeView = findViewById(R.id.tv_close);
        timesTipView = findViewById(R.id.tv_tip);
        shareTitleView = findViewById(R.id.tv_share_title);
        friendsLayout = findViewById(R.id.ll_friends);
        circleLayout = findViewById(R.id.ll_circle);
        videoLayout = findViewById(R.id.ll_video);
        saveImageLayout = findViewById(R.id.ll_save_image);
        saveImageText = findViewById(R.id.tv_save_image);
        collageFrame = findViewById(R.id.layout_collage);
        shareImageView = findViewById(R.id.iv_share_image);
        closeView.setOnClickListener(this);
    }

    public final void readIntent() {
        // The extras must be present and "goods_post" must hold a ShareContentBean, since most
        // later code reads shareContent without a null check.
        shareContent = (ShareContentBean) getIntent().getExtras().getSerializable("goods_post");
        shareType = getIntent().getIntExtra("type", 0);
        collageMode = getIntent().getExtras().getBoolean("isCollage", false);
        isMyCollagePage = getIntent().getExtras().getBoolean("isMyCollagePage", false);
        isGuestGoods = getIntent().getExtras().getBoolean("isGuestGoods", false);
        isTimesLimit = getIntent().getExtras().getBoolean("isTimes", false);
        shareTimes = getIntent().getExtras().getInt("times", -1);
        againCount = getIntent().getExtras().getInt("again", 0);
        int miniProgramHeight = findViewById(R.id.activity_good_share).getHeight();
        // With MainLifecycle.remoteFlag off the video entry is hidden on every page. With it on,
        // the entry is made visible only on my-collage pages; other pages keep the layout's own
        // setting.
        if (!MainLifecycle.getInstance().remoteFlag) {
            videoLayout.setVisibility(View.GONE);
        } else if (isMyCollagePage) {
            videoLayout.setVisibility(View.VISIBLE);
        }
    // My-collage pages drop the poster preview and the save entry. Other pages size the preview in
    // a 678 by 1280 proportion through fitShareImageView.
    if (isMyCollagePage) {
        collageFrame.setVisibility(View.GONE);
        saveImageLayout.setVisibility(View.GONE);
    } else {
        collageFrame.setVisibility(View.VISIBLE);
        saveImageLayout.setVisibility(View.VISIBLE);
        fitShareImageView(678, 1280);
    }
    // A copy reopened after a collage share shows the tip and the success title and takes the
    // channel from its intent; a first opening hides the tip but keeps its space.
    if (againCount != 0) {
        timesTipView.setVisibility(View.VISIBLE);
        shareTitleView.setText("分享成功");
        channel = getIntent().getStringExtra("channel");
    } else {
        timesTipView.setVisibility(View.INVISIBLE);
        shareTitleView.setText("分享");
    }

    // Runs after the again check, so a limited-times page always shows this count tip, whatever
    // the check above set.
    if (isTimesLimit && shareTimes != -1) {
        timesTipView.setVisibility(View.VISIBLE);
        timesTipView.setText("分享" + shareTimes + "次,才能特价购买此商品哦~!");
    }

        if (shareContent != null && !TextUtils.isEmpty(shareContent.getSpuId())) {
        fetchShareTitle();
    }
    // The cached values are read first so a share started before fetchWxAppId answers still has a
    // user name and a flag; the request then refreshes both.
    mWxAppId = SharedPreferenceUtil.getInstance().getString("we_chat_app_id", "");
    speedVersion = SharedPreferenceUtil.getInstance().getBoolean("we_chat_speed_version", false);

    fetchWxAppId();

}

    /**
     * Chains two requests: the home-page link request starts only after the share-page link
     * request returns code 200, and each id is stored only on code 200. Nothing waits for them, so
     * shareMiniProgram appends whichever ids have arrived by the time the card image comes back.
     */
    public final void fetchGoodsLink() {
        HttpUtil.getInstance().getMainApi().getSharePageLink(com.pribenix.taipinghuihui.base.TaipingApplication.instance.getUserSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsLinkBean>() {

                    @Override
                    public void onNext(GoodsLinkBean bean) {
                        if (bean.code == 200) {
                            goodsLinkId = bean.getData().goodsLinkId;
                            HttpUtil.getInstance().getMainApi().getHomepageLink(com.pribenix.taipinghuihui.base.TaipingApplication.instance.getUserSid())
                                    .compose(RxUtils.applySchedulers())
                                    .subscribe(new ToastErrorObserver<ArticleLinkBean>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed home-page link request leaves articleLinkId
                                            // as it was.
                                            e.getMessage();
                                        }

                                        @Override
                                        public void onNext(ArticleLinkBean bean) {
                                            if (bean.code == 200) {
                                                articleLinkId = bean.data.homePageLinkId;
                                            }

                                        }
                                    });
                        }
                    }
                });

    }

    /**
     * 计算价格差
     */
    public final String calculatePriceDiff() {
        // Returns text so callers can feed it to BigDecimal: "-1" when there is no regular price
        // or the share price is not lower, the regular price itself when the share price is empty
        // or "0", and otherwise the difference rounded to a whole number with HALF_DOWN. Example:
        // regular "100" and share "59.5" give 40.5, which rounds to "40"; a share price of "120"
        // gives "-1". A non-numeric price makes Double.valueOf throw NumberFormatException.
        double regularPrice, sharePrice;
        String price_regular = shareContent.regularPrice;
        String price = shareContent.sharePrice;
        if (TextUtils.isEmpty(price_regular) || price_regular.equals("0")) {
            return "-1";
        }

        if (TextUtils.isEmpty(price) || price.equals("0")) {
            return price_regular;
        }
        regularPrice = Double.valueOf(price_regular);
        sharePrice = Double.valueOf(price);

        if (sharePrice >= regularPrice) {
            return "-1";
        } else {
            return new java.math.BigDecimal(
                    regularPrice - sharePrice
            ).setScale(0, BigDecimal.ROUND_HALF_DOWN).toString();
        }
    }

    /**
     * The server sends the mini-program id Base64-encoded. It is decoded with the platform default
     * charset into mWxAppId and cached under "we_chat_app_id". The speed-version flag is stored on
     * every 200 response with data, even when the id is empty. Errors are only printed, leaving
     * the cached values in use.
     */
    public final void fetchWxAppId() {
        HttpUtil.getInstance().getServiceApi().getWechatShareInfo()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<ShareWxAppIdBean>>() {
                    @Override
                    public void onNext(ResponseBean<ShareWxAppIdBean> responseBean) {
                        if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                            if (!TextUtils.isEmpty(responseBean.getData().getOriginalId())) {
                                mWxAppId = new String(Base64Util.decodeBase64(responseBean.getData().getOriginalId()));
                                SharedPreferenceUtil.getInstance().putStringApply("we_chat_app_id", new String(Base64Util.decodeBase64(responseBean.getData().getOriginalId())));
                            }

                            speedVersion = responseBean.getData().isSpeedVersio();
                            SharedPreferenceUtil.getInstance().putBooleanApply("we_chat_speed_version", speedVersion);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    public final void setupShareButtons() {
        // The app's own WeChat app id serves only for the install check here; the mini-program id
        // used when sharing comes from fetchWxAppId.
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);
        // Returning here leaves the friends, Moments, video and save entries with no click
        // handlers at all.
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtil2.showToastText("请先安装微信！");
            return;
        }
        // The share group is read once, so every handler keeps the value present when the panel
        // opened. The opening postGoodsLink records a Moments share. dispatchShare then runs with
        // is_directShare still true, so it only fetches and shows a preview; the real shares
        // happen in the handlers.
        final int shareGroup = shareContent.shareGroup;
        postGoodsLink(1, shareGroup);
        dispatchShare(shareGroup);
        MobclickHelper.getInstance().shareItemTo(1, 1, shareContent.getSpuId(), shareContent.shareTitle, "", sessionId);
        // A new linkId is set before postGoodsLink and prepareShareData read it, so the recorded
        // link and the card's path carry the same id.
        friendsLayout.setOnClickListener(v -> {
            String uuid = UUID.randomUUID().toString();
            linkId = uuid;
            postGoodsLink(0, shareGroup);
            prepareShareData(shareGroup);
            if (!TextUtils.isEmpty(shareContent.muchSid))
                EventTracker.trackGoodsDetail(this, shareContent.muchSid, shareContent.muchSpuType, 1);
            MobclickHelper.getInstance().shareItemTo(0, 1, shareContent.getSpuId(), shareContent.shareTitle, "", uuid);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Once is_directShare is false, dispatchShare shares the cached poster to Moments; if none
        // has arrived yet, it fetches one, which only refreshes the preview, and a later tap
        // shares it.
        circleLayout.setOnClickListener(v -> {
            is_directShare = false;
            dispatchShare(shareGroup);
            if (!TextUtils.isEmpty(shareContent.muchSid))
                EventTracker.trackGoodsDetail(this, shareContent.muchSid, shareContent.muchSpuType, 2);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        videoLayout.setOnClickListener(v -> {
            if (shareContent != null) {
                DialogShareVideo dialog = DialogShareVideo.newInstance("1", shareContent.getSpuId(), shareContent.getShareImage());
                dialog.showFromActivity(GoodShareActivity.this);
                MobclickHelper.getInstance().shareItemTo(3, 1, shareContent.getSpuId(), shareContent.shareTitle, "", sessionId);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Both save entries go through requestStoragePermission; only the layout tap is reported
        // to MobclickHelper.
        saveImageLayout.setOnClickListener(v -> {
            requestStoragePermission();
            MobclickHelper.getInstance().shareItemTo(4, 1, shareContent.getSpuId(), shareContent.shareTitle, "", sessionId);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        saveImageText.setOnClickListener(v -> {
            requestStoragePermission();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Anchors the window to the bottom edge at full width and content height. onCreate calls it
     * last, after setContentView and the view setup.
     */
    public final void setupWindowLayout() {
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void saveImageToGallery() {
        // Decodes the preview file into a Bitmap before asking for the storage permission group.
        // The save runs only in onGranted, and a denial just shows a toast. Without a preview file
        // the method does nothing, not even a toast.
        if (fShareImageFile != null && fShareImageFile.exists()) {
            ToastUtil2.showToastText("保存图片");
            Bitmap bitmap = BitmapFactory.decodeFile(fShareImageFile.getAbsolutePath());
            PermissionUtils permissionUtils = PermissionUtils.permission(
                    Manifest.permission_group.STORAGE);
            permissionUtils.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    ShareUtil.getInstance().saveBitmapToGallery(GoodShareActivity.this, bitmap);
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever,
                                     List<String> permissionsDenied) {
                    ToastUtil2.showToastText("拒绝权限后，将无法保存图片");
                }
            });
            permissionUtils.request();
        }
    }

    public final void requestStoragePermission() {

        // The explanation dialog appears until the user confirms it once. Confirming stores
        // SHOW_READ_EXTERNAL_STORAGE_NOTE, so later taps go straight to saveImageToGallery;
        // cancelling only closes the dialog, so it appears again next time.
        boolean has_read_external_storage_note = SharedPreferenceUtil.getInstance()
                .getBoolean("SHOW_READ_EXTERNAL_STORAGE_NOTE", false);
        if (has_read_external_storage_note) {
            saveImageToGallery();
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder();
            builder.title("媒体权限使用说明")
                    .content("图片保存到手机、上传头像、发送图片给客服需要您允许访问媒体的权限")
                    .setHeight(200)
                    .contentGravity(Gravity.CENTER)
                    .btnLeftName("取消")
                    .leftBtnOnClick(new SimpleDialog.DialogLeftOnClick() {
                        @Override
                        public void onLeftClick(Dialog dialog) {
                            if (dialog != null)
                                dialog.dismiss();
                        }
                    })
                    .btnRightName("确认")
                    .rightBtnOnClick(new SimpleDialog.DialogRightBtnClick() {
                        @Override
                        public void onRightClick(Dialog dialog) {
                            SharedPreferenceUtil.getInstance().putBooleanApply
                                    ("SHOW_READ_EXTERNAL_STORAGE_NOTE", true);
                            if (dialog != null)
                                dialog.dismiss();
                            saveImageToGallery();
                        }
                    })
                    .rightBtnColor(R.color.yt_red_primary);
            SimpleDialog simpleDialog = new SimpleDialog(this, builder);
            simpleDialog.show();
        }
    }

    /**
     * Both listener paths close the loading dialog and return false, so Glide still applies the
     * image or the error to the view itself.
     */
    public final void loadShareImageView() {
        if (fShareImageFile != null && fShareImageFile.exists()) {

            RequestBuilder<Drawable> requestBuilder;
            requestBuilder = Glide.with(this)
                    .load(fShareImageFile);
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    return false;
                }
            });
            // disallowHardwareConfig keeps the decoded bitmap in a software config, and
            // RoundedCornerTransform is given 16 to round the preview's corners.
            requestBuilder.transform(new RoundedCornerTransform(16))
                    .disallowHardwareConfig()
                    .into(shareImageView);
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0 (API 26) throws IllegalStateException when a translucent or floating
        // activity asks for a fixed orientation, so on that release such a request is dropped
        // instead of passed on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Sets the private Activity.mActivityInfo.screenOrientation to unspecified through reflection,
     * so the orientation check on Android 8.0 passes for a translucent window. Returns false,
     * after printing the stack trace, when the field cannot be reached.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    public final boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the internal Window styleable array, obtains the theme's attributes with it and calls
     * the hidden static ActivityInfo.isTranslucentOrFloating on them. Any reflection failure is
     * printed and counts as false, so the orientation workarounds are then skipped.
     */
    @SuppressLint("PrivateApi")
    public final boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            @SuppressLint("PrivateApi") int[] styleableRes =
                    (int[]) Class.forName("com.android.internal.R$styleable")
                            .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Used by every ShareAction in this class, for mini-program cards and Moments posters alike.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The sharing event is recorded only when the content has a spu id.
            LogUtils2.logDebug("分享真正地开始了");
            // 记录分享商品
            if (shareContent != null && !TextUtils.isEmpty(shareContent.getSpuId()))
                MobclickHelper.getInstance()
                        .submitTripSpu(shareContent.getSpuId(), shareContent.getGoodsTitle(), "", SpuEventType.SpuSharing);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils2.logDebug("分享有结果了");

            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // A collage share reopens this page with the same content, the collage and my-collage
            // flags, again set to 1 and the current channel. The new copy shows the success title,
            // and this copy still finishes below when closeMode is 0.
            if (collageMode) {
                timesTipView.setVisibility(View.VISIBLE);
                Intent intent = new Intent(GoodShareActivity.this, GoodShareActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("goods_post", shareContent);
                mBundle.putBoolean("isCollage", true);
                if (isMyCollagePage) {
                    mBundle.putBoolean("isMyCollagePage", true);
                }
                mBundle.putInt("again", 1);
                mBundle.putString("channel", channel);
                intent.putExtras(mBundle);

                startActivity(intent);
            } else {
                timesTipView.setVisibility(View.INVISIBLE);
            }


            if (finishAfterShare) {
                finish();
            } else {
                if (prefs.getString("callback", "") != "") {
                    prefs.putStringApply("callback", "");
                }
                MobclickHelper.getInstance().loadDataById(1);

                // 记录分享商品
                if (shareContent != null && !TextUtils.isEmpty(shareContent.getSpuId())) {
                    // Adds the shared product to the user's personal page; the response is
                    // ignored.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("sid", shareContent.getSpuId());
                    params.put("comment", "");
                    HttpUtil.getInstance().getMainApi().addPersonalPageSpu(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(params)))
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new ToastErrorObserver<BaseBean>() {
                                @Override
                                public void onNext(BaseBean bean) {

                                }
                            });
                }
                if (closeMode == 0) {
                    finish();
                }
            }
        }

        // Errors and cancels only close the loading dialog and keep the panel open, so the user
        // can try again.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {

            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in onCreate. collageMode is cleared as on the
        // close and back paths.
        super.onDestroy();
        collageMode = false;
        KeyboardUtils.hideSoftInput(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation reset must happen before super.onCreate, where Android 8.0 checks
        // translucent activities for a fixed orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share2);
        loadingDialog = new LoadingDialog(this);
        // Tapping the background layout closes the panel without clearing collageMode.
        findViewById(R.id.layout_background).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                finish();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        prefs = SharedPreferenceUtil.getInstance();
        onInitExtra();
        // Registering before readIntent lets a pending sticky channel event set channel first; a
        // copy reopened after a collage share then replaces it with the channel from its intent.
        EventBus.getDefault().register(this);
        // One UUID serves both as the analytics session id and as the first link id; friends taps
        // replace linkId later.
        String uuid = UUID.randomUUID().toString();
        sessionId = uuid;
        linkId = uuid;
        initViews();
        readIntent();
        setupShareButtons();
        setupWindowLayout();


    }

    public final void onInitExtra() {

    }

//调整分享图片和海报图片的区域大小
    public final void fitShareImageView(int imageWidth, int imageHeight) {
        shareImageView.setAdjustViewBounds(true);
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        // The preview gets the screen height less 332 dp, and a width that keeps the imageWidth to
        // imageHeight proportion. Example: on a 2000 px screen where 332 dp comes to 996 px, the
        // height is 1004 px and the width is 678 × 1004 / 1280 = 531 px after integer division.
        // Multiplying before dividing keeps precision in int arithmetic.
        int screenHeight = (dm.heightPixels - DensityUtils.dip2px(332.0F));
        int picWidth = imageWidth * screenHeight / imageHeight;
        ViewGroup.LayoutParams params = shareImageView.getLayoutParams();
        params.width = picWidth;
        params.height = screenHeight;
        shareImageView.setLayoutParams(params);
    }

    /**
     * 准备商品模型数据
     */
    public final void prepareShareData(int type) {
        // Builds the parameters for the server-drawn friends card and routes them by goodsType: 1
        // goes to the seckill image request, 2 to the group image request with avatars added, and
        // anything else to the plain goods request. All three hand the body to shareMiniProgram
        // with type as the navPages index. A shareType of 1 also starts fetchGoodsLink alongside.
        loadingDialog.show();
        if (shareType == 1) {
            fetchGoodsLink();
        }
        String price_diff_string = calculatePriceDiff();
        // Example: "-1" becomes -1 and showRegularPrice false. A regular price of "99.9" with no
        // share price becomes 99 after ROUND_DOWN, with showRegularPrice true and the discount
        // sent.
        BigDecimal priceDiff = new BigDecimal(price_diff_string).setScale(0, BigDecimal.ROUND_DOWN);
        boolean isShowRegularPriceTag = false;
        String discount = "";
        if (!price_diff_string.equals("-1")) {
            isShowRegularPriceTag = true;
            discount = shareContent.discount;
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("title", shareContent.goodsTitle);
        paramsMap.put("regularPrice", shareContent.regularPrice);
        paramsMap.put("sharePrice", shareContent.sharePrice);
        paramsMap.put("productImageUrl", shareContent.shareImage);
        paramsMap.put("showRegularPrice", isShowRegularPriceTag);
        // The whole-number saving as text, or "-1" when there is none.
        paramsMap.put("retrenchPrice", String.valueOf(priceDiff.longValue()));
        if (!TextUtils.isEmpty(discount)) {
            paramsMap.put("discount", discount);
        }
        paramsMap.put("wxPriceState", shareContent.wxPriceState);
        paramsMap.put("baoyou", shareContent.baoyou);
        paramsMap.put("spuSid", shareContent.spuId);
        paramsMap.put("userSid=", TaipingApplication.getInstance().getUserSid());
        paramsMap.put("hd", false);
        paramsMap.put("isChecked", StringUtils.isEqual("SelfPick", shareContent.sendType));
        paramsMap.put("userType", SharedPreferenceUtil.getInstance().getString("user_type", ""));
        paramsMap.put("spuVisibleType", shareContent.visibleCode);
        if (shareContent.getGoodsType() == 1) {
            requestCollageShareImage(paramsMap, type);
        } else if (shareContent.getGoodsType() == 2) {
            requestGroupShareImage(paramsMap, type);
        } else
            requestGoodsShareImage(paramsMap, type);
    }

    /**
     * Renders the non-group poster. The WeixinJsonBean, pointed at navPages[0], is serialized to
     * JSON and sent as the path, and the price fields are derived as in prepareShareData. The
     * response becomes mFriendsImage, is written to fShareImageFile and shown in the preview; the
     * method never shares by itself.
     */
    public final void fetchWxShareImage(WeixinJsonBean wx) {
        wx.setNavToPage(navPages[0]);
        String path = GsonUtils.toJson(wx);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String price_diff_string = calculatePriceDiff();
        BigDecimal priceDiff = new BigDecimal(price_diff_string).setScale(0, BigDecimal.ROUND_DOWN);
        boolean isShowRegularPriceTag = false;
        String discount = "";
        if (!price_diff_string.equals("-1")) {
            isShowRegularPriceTag = true;
            discount = shareContent.discount;
        }
        String isSelf = StringUtils.isEqual("SelfPick", shareContent.sendType) ? "1" : "0";
        HttpUtil.getInstance().createMallApi().getAllFriendShareImage(
                shareContent.sharePrice,
                shareContent.shareImage,
                shareContent.goodsTitle,
                "pages/home/index",
                path,
                shareContent.regularPrice,
                shareContent.wxPriceState,
                String.valueOf(priceDiff.longValue()),
                discount,
                shareContent.baoyou,
                true,
                isShowRegularPriceTag,
                shareContent.spuId,
                isSelf, SharedPreferenceUtil.getInstance().getString("user_type", ""),
                speedVersion,
                "ooo_PJ",
                shareContent.visibleCode)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable t) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        // A response that arrives after the page is destroyed is dropped, so Glide
                        // is never asked to load into a dead activity.
                        if (isDestroyed()) {
                            return;
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        byte[] data = null;
                        try {
                            data = response.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // An IOException above leaves data null; both that and an empty body keep
                        // the previous cached image and preview.
                        if (data == null || data.length == 0) {
                            return;
                        }
                        mFriendsImage = new UMImage(GoodShareActivity.this, data);
                        mFriendsImage
                                .compressFormat = Bitmap.CompressFormat.JPEG;
                        mFriendsImage.isLoadImgByCompress = false;
                        mFriendsImage.compressStyle = UMImage.CompressStyle.QUALITY;
                        fShareImageFile = mFriendsImage.asFileImage();
                        loadShareImageView();
                    }
                });
    }

    public final void dispatchShare(int type) {
        WeixinJsonBean wx = new WeixinJsonBean();
        // type is the share group. Any non-zero group gets the group-buying id. Types 0 to 2 pick
        // the image branch below, and any other type builds the bean and stops.
        boolean isTuan = !(type == 0);
        if (isTuan) {
            wx.setGroupBuyingSid(shareContent.groupId);
        }
        wx.setSourceCode(channel);
        wx.setIsShare(1);
        wx.setSpuSid(shareContent.spuId);
        wx.setUserId(TaipingApplication.instance.getUserSid());
        wx.setShareUserId(TaipingApplication.instance.getUserSid());
        wx.setCardTypeEnum("ANNUAL_CARD");
        wx.setLinkId(linkId);

        // The card source follows shareContent.shareGroup, not type; shareMiniProgram applies the
        // same three-way rule to its query string.
        if (shareContent.shareGroup == 0) {
            if (shareContent.isActivityGoods)
                wx.setCardSourceEnum("SPU_ACTIVITY_LIMIT");
            else
                wx.setCardSourceEnum("SPU_COMMON");
        } else wx.setCardSourceEnum("SPU_ACTIVITY_GROUP");


        if (!TextUtils.isEmpty(shareContent.getAgentOrganCode())) {
            wx.setAgentOrganCode(shareContent.getAgentOrganCode());
        }
        if (!TextUtils.isEmpty(shareContent.getAgentOrganName())) {
            wx.setAgentOrganName(shareContent.getAgentOrganName());
        }


        // Type 0, and group goods with a group-head price or an app-customer flag, use the friends
        // poster; other type 1 goods and all type 2 goods use the page poster with avatars. In
        // each branch, is_directShare true only fetches, and false shares the matching cached
        // image to Moments, or fetches when none is cached.
        if (type == 0) {
            if (is_directShare) {
                fetchWxShareImage(wx);
            } else if (mFriendsImage != null) {
                new ShareAction(this)
                        .withMedia(mFriendsImage)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
            } else {
                fetchWxShareImage(wx);
            }
        } else if (type == 1) {
            if (!TextUtils.isEmpty(shareContent.groupHeaderPrice)) {
                if (is_directShare) {
                    fetchWxShareImage(wx);
                } else if (mFriendsImage != null) {
                    new ShareAction(this)
                            .withMedia(mFriendsImage)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .share();
                } else {
                    fetchWxShareImage(wx);
                }
            } else if (shareContent.isAppCustomer()) {
                if (is_directShare) {
                    fetchWxShareImage(wx);
                } else if (mFriendsImage != null) {
                    new ShareAction(this)
                            .withMedia(mFriendsImage)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .share();
                } else {
                    fetchWxShareImage(wx);
                }
            } else {
                if (is_directShare) {
                    fetchWxPageShareImage(wx, type);
                } else if (mCircleImage != null) {
                    new ShareAction(this)
                            .withMedia(mCircleImage)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .share();
                } else {
                    fetchWxPageShareImage(wx, type);
                }
            }
        } else if (type == 2) {
            if (is_directShare) {
                fetchWxPageShareImage(wx, type);
            } else if (mCircleImage != null) {
                new ShareAction(this)
                        .withMedia(mCircleImage)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
            } else {
                fetchWxPageShareImage(wx, type);
            }
        }
    }

    public final void fetchWxPageShareImage(WeixinJsonBean wxBean, final int type_share) {
        // Same flow as fetchWxShareImage, but for group posters: navToPage comes from
        // navPages[type_share], the request also carries group avatars, the user's avatar,
        // lessPeople and the nickname, and the result is cached as mCircleImage with the share
        // title.
        wxBean.setNavToPage(navPages[type_share]);
        String path = GsonUtils.toJson(wxBean);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String price_diff_string = calculatePriceDiff();
        BigDecimal priceDiff = new BigDecimal(price_diff_string).setScale(0, BigDecimal.ROUND_DOWN);
        boolean isShowRegularPriceTag = false;
        String discount = "";
        if (!price_diff_string.equals("-1")) {
            isShowRegularPriceTag = true;
            discount = shareContent.discount;
        }
        String title;
        // App customers who are not group-member payers get the share title, everyone else the
        // goods title; the value is sent in two parameters.
        if (shareContent.isAppCustomer() && !shareContent.groupMemberPay)
            title = "" + shareContent.shareTitle;
        else
            title = "" + shareContent.goodsTitle;

        String isSelf = StringUtils.isEqual("SelfPick", shareContent.sendType) ? "1" : "0";
        HttpUtil.getInstance().createMallApi()
                .getGroupShareImage(
                        shareContent.sharePrice,
                        shareContent.shareImage,

                        title,

                        title,


                        shareContent.getGroupAvatarUrlList(),


                        "pages/home/index",
                        path,
                        shareContent.regularPrice,
                        shareContent.wxPriceState,
                        String.valueOf(priceDiff.longValue()),
                        discount,
                        shareContent.baoyou,
                        true,
                        isShowRegularPriceTag,
                        shareContent.spuId,
                        shareContent.avatarUrl,
                        shareContent.lessPeople,
                        shareContent.nickName,
                        isSelf, SharedPreferenceUtil.getInstance().getString("user_type", ""),
                        speedVersion
                )
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody response) {

                        if (isDestroyed()) {
                            return;
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        byte[] data = null;
                        try {
                            data = response.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (data == null || data.length == 0) {
                            return;
                        }
                        mCircleImage = new UMImage(GoodShareActivity.this, data);
                        mCircleImage
                                .compressFormat = Bitmap.CompressFormat.JPEG;
                        mCircleImage.isLoadImgByCompress = false;
                        mCircleImage.setTitle(shareContent.shareTitle);
                        mCircleImage.compressStyle = UMImage.CompressStyle.QUALITY;
                        fShareImageFile = mCircleImage.asFileImage();
                        loadShareImageView();
                    }
                });
    }

    /**
     * 将商品分享记录提交到后台,记录分享Id  linkId
     */
    public final void postGoodsLink(int shareTo, int shareGroup) {
        // shareTo 0 records a friends share and anything else a circle share. The group flag
        // follows whether groupId is set, not the shareGroup argument, which only picks navPages.
        // The response is ignored.
        String groupId = shareContent.groupId;
        GoodsLinkBeanPost shareBean = new GoodsLinkBeanPost();
        shareBean.sharerId = com.pribenix.taipinghuihui.base.TaipingApplication.instance.getUserSid();//分享者ID
        shareBean.wxPlatform = "miniProgram";//固定传miniProgram
        shareBean.contentType = "goods";//固定传goods
        if (shareTo == 0)
            shareBean.shareTo = "friends";
        else
            shareBean.shareTo = "circle";
        shareBean.sharerType = 1;

        if (!TextUtils.isEmpty(groupId)) {
            shareBean.shareGroup = 1;
            shareBean.groupId = groupId;
        } else shareBean.shareGroup = 0;
        shareBean.shareContent = shareContent;


        //拼成小程序的地址
        StringBuilder builder = new StringBuilder();
        builder.append("pages/home/index?spuSid=");
        builder.append(shareContent.spuId);
        builder.append("&isShare=1");
        builder.append("&userId=");
        builder.append("&agentOrganCode=" + shareContent.getAgentOrganCode());
        builder.append("&agentOrganName=" + shareContent.getAgentOrganName());
        builder.append("&userSid=" + com.pribenix.taipinghuihui.base.TaipingApplication.instance.getUserSid());
        builder.append("&navToPage=" + navPages[shareGroup]);
        if (!TextUtils.isEmpty(groupId)) {
            builder.append("&groupBuyingSid=");
            builder.append(groupId);
        }

        // shareBean holds the activity's own shareContent object, so this also overwrites
        // shareContent.url with the built path.
        shareBean.shareContent.url = builder.toString();
        shareBean.linkId = linkId;
        HttpUtil.getInstance().getMainApi()
                .createMiniShareLink(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(shareBean)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<LinkDataBean>() {
                    @Override
                    public void onNext(LinkDataBean linkDataBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //接口请求拼图分享图片，然后回调分享
    public final void requestCollageShareImage(HashMap<String, Object> paramsMap, final int share_type) {
        HttpUtil.getInstance().createMallApi()
                .getSeckillShareImage(paramsMap)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // loadingDialog is always set in onCreate before any request starts, so no
                        // null check is needed here.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        if (response != null) {
                            shareMiniProgram(response, share_type);
                        }
                    }
                });
    }

    //接口请求拼团分享图片，然后回调分享
    public final void requestGroupShareImage(HashMap<String, Object> paramsMap, final int share_type) {
        paramsMap.put("avatarImageUrlList", shareContent.getGroupAvatarUrlList());
        HttpUtil.getInstance().createMallApi()
                .getGroupFriendShareImage(paramsMap)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        if (response != null) {
                            shareMiniProgram(response, share_type);
                        }
                    }
                });
    }

    //接口请求分享图片，然后回调分享
    public final void requestGoodsShareImage(HashMap<String, Object> paramsMap, final int share_type) {
        HttpUtil.getInstance().createMallApi()
                .getFriendShareImage(paramsMap)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        if (response != null) {
                            shareMiniProgram(response, share_type);
                        }
                    }
                });
    }

    //调起微信分享
    public final void shareMiniProgram(ResponseBody response, int type) {
        // Runs on the body of one of the three prepareShareData requests. A destroyed page or an
        // empty body ends it without sharing. The bytes become the card thumbnail, and the path
        // carries the product, the user, linkId, channel, the navPages[type] page, any group id,
        // the link ids when shareType is 1, the agent organ and the card enums.
        if (isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
        byte[] data = null;
        try {
            data = response.bytes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (data == null || data.length == 0) {
            return;
        }

        UMImage image = new UMImage(GoodShareActivity.this, data);
        image.compressFormat = Bitmap.CompressFormat.JPEG;
        image.isLoadImgByCompress = false;
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        //分享给微信小程序
        UMMin umMin = new UMMin("https://m.mall.example/mini-older-version.html");
        StringBuilder builder = new StringBuilder();
        builder.append("pages/home/index?spuSid=");
        builder.append(shareContent.spuId);
        builder.append("&isShare=1");
        builder.append("&userId=");
        builder.append(com.pribenix.taipinghuihui.base.TaipingApplication.instance.getUserSid());
        builder.append("&linkId=");
        builder.append(linkId);
        builder.append("&sourceCode=");
        builder.append(channel);
        builder.append("&navToPage=");
        builder.append(navPages[type]);
        if (!TextUtils.isEmpty(shareContent.groupId)) {
            builder.append("&groupBuyingSid=" + shareContent.groupId);
        }
        // Only for shareType 1; goodsLinkId and articleLinkId hold whatever fetchGoodsLink has
        // stored by now.
        if (shareType == 1) {
            builder.append("&userName=" + SharedPreferenceUtil.getInstance().getString("user_name", ""));
            builder.append("&articleLinkId=" + articleLinkId);
            builder.append("&goodsLinkId=" + goodsLinkId);
        }

        builder.append("&agentOrganCode=" + shareContent.getAgentOrganCode());
        builder.append("&agentOrganName=" + shareContent.getAgentOrganName());
        builder.append("&shareUserId=" + com.pribenix.taipinghuihui.base.TaipingApplication.instance.getUserSid());
        builder.append("&cardTypeEnum=ANNUAL_CARD");


        // Same card-source rule as dispatchShare, keyed on shareContent.shareGroup.
        if (shareContent.shareGroup == 0) {
            if (shareContent.isActivityGoods)
                builder.append("&cardSourceEnum=SPU_ACTIVITY_LIMIT");
            else
                builder.append("&cardSourceEnum=SPU_COMMON");
        } else builder.append("&cardSourceEnum=SPU_ACTIVITY_GROUP");


        umMin.setTitle(shareContent.shareTitle);
        umMin.setThumb(image);
        umMin.setDescription(shareContent.goodsSubTitle);
        umMin.setPath(builder.toString());
        // The exact path string is reported to ShareUtil before the share starts.
        ShareUtil.getInstance().onShareEvent(builder.toString());

        // Uses the decoded id from fetchWxAppId or its cached copy, and otherwise the mini-program
        // user name from the app config.
        if (!TextUtils.isEmpty(mWxAppId))
            umMin.setUserName(mWxAppId);
        else
            umMin.setUserName(TaipingApplication.getInstance().getAppConfig().getMiniProgramUserName());
        new ShareAction(GoodShareActivity.this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();

    }

    //拉取分享的标题
    public final void fetchShareTitle() {
        // A non-empty server title replaces shareContent.shareTitle, and an empty one triggers the
        // local fallbacks below. A non-200 code or an error keeps the current title. Since the
        // call is asynchronous, a share started before it returns uses the old title.
        HttpUtil.getInstance().createMallApi().getShareArticle(shareContent.spuId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShareTitleBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(ShareTitleBean shareTitleBean) {
                        if (isDestroyed()) {
                            return;
                        }
                        if (shareTitleBean.getCode() == 200) {
                            if (!TextUtils.isEmpty(shareTitleBean.getData())) {
                                if (shareContent != null)
                                    shareContent.shareTitle = shareTitleBean.getData();
                            } else {
                                if (shareContent != null) {
                                    if (isGuestGoods && shareContent.groupType == 5) {
                                        String remain_count = "";
                                        // When lessPeople is empty or "0", the count is the group
                                        // size less one, when a group size is given.
                                        if (!TextUtils.isEmpty(shareContent.lessPeople) && !shareContent.lessPeople.equals("0")) {
                                            remain_count = shareContent.lessPeople;
                                        } else {
                                            if (!TextUtils.isEmpty(shareContent.groupPeopleNumber)) {
                                                // Example: lessPeople "0" and groupPeopleNumber "3"
                                                // give "2"; with neither usable the count text is
                                                // empty. A non-numeric group size makes
                                                // Integer.valueOf throw NumberFormatException.
                                                int groupNum = Integer.valueOf(shareContent.groupPeopleNumber);
                                                if (groupNum > 0) {
                                                    remain_count = groupNum - 1 + "";
                                                }
                                            }
                                        }
                                        shareContent.shareTitle = "【仅剩" + remain_count + "个名额】我" + shareContent.getGroupPrice() + "元拼到了 " + shareContent.goodsTitle;
                                    } else if (shareContent.getLimitBuyInfo() != null) {
                                        // getState() is used when set; otherwise the text from
                                        // getStateOne() is compared with each state's description.
                                        // Advance counts hours from the server time to the start
                                        // and Process to the end, and any other state leaves the
                                        // title unchanged.
                                        if (shareContent.getLimitBuyInfo().getState() != null) {
                                            if (shareContent.getLimitBuyInfo().getState()
                                                    .equals(LimitBuyInfo.State.Advance)) {
                                                String hourStr = DateUtil.hoursBetween(shareContent.getLimitBuyInfo().getServerTime(), shareContent.getLimitBuyInfo().getStartTime());
                                                shareContent.shareTitle = "好物秒杀！还有" + hourStr + "开始抢购";
                                            } else if (shareContent.getLimitBuyInfo().getState() == LimitBuyInfo.State.Process) {
                                                String hourStr = DateUtil.hoursBetween(shareContent.getLimitBuyInfo().getServerTime(), shareContent.getLimitBuyInfo().getEndTime());
                                                shareContent.shareTitle = "好物秒杀！还剩" + hourStr + "恢复原价";
                                            }
                                        } else {
                                            if (shareContent.getLimitBuyInfo().getStateOne().equals(LimitBuyInfo.State.Advance.getDes())) {
                                                String hourStr = DateUtil.hoursBetween(shareContent.getLimitBuyInfo().getServerTime(), shareContent.getLimitBuyInfo().getStartTime());
                                                shareContent.shareTitle = "好物秒杀！还有" + hourStr + "开始抢购";
                                            } else if (shareContent.getLimitBuyInfo().getStateOne().equals(LimitBuyInfo.State.Process.getDes())) {
                                                String hourStr = DateUtil.hoursBetween(shareContent.getLimitBuyInfo().getServerTime(), shareContent.getLimitBuyInfo().getEndTime());
                                                shareContent.shareTitle = "好物秒杀！还剩" + hourStr + "恢复原价";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Receives the sticky share channel event and removes it once consumed.
     *
     * @param event The event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventChannel(TextHolder event) {
        if (event != null) {
            // Removing the sticky event keeps it from being delivered again to the next
            // registration, for instance the copy opened after a collage share.
            this.channel = event.getText();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so the Umeng share SDK can finish the flows it started,
        // which end in shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing collageMode means a share result that arrives late does not open a new copy of
        // the page.
        collageMode = false;
    }

    @BeidouInstrumented
    @Override
    public void onClick(View v) {
        // Only the close text routes here; closing clears collageMode for the same reason as the
        // back path.
        if (v.getId() == R.id.tv_close) {
            collageMode = false;
            finish();
        }
        com.galretix.analytics.android.sdk.BeidouAutoTrackHelper.trackViewOnClick(v);
    }
}
