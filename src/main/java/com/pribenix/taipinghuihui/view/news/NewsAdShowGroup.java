/*
 * Renders one advertisement card, with a title, an image sized by layoutType, a description and a
 * call button, and wires up its clicks. The constructor inflates the layout into this view and
 * caches the child views that bind and bindWithCheck fill later. bind navigates as soon as the
 * image is tapped. bindWithCheck first asks the server, through verifyAndOpen, whether the ad is
 * valid and navigates only after that. Both report every image tap to the ad-count endpoint, and
 * both handle the call button the same way, placing a phone call or requesting the CALL_PHONE
 * permission.
 */
package com.pribenix.taipinghuihui.view.news;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.cms.ad.VertifyDataBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RatioImageView;

import app.net.observer.ToastErrorObserver;
import app.util.DensityUtils;
import app.util.LogUtils2;
import app.util.NavigatorUtils;
import app.util.ScreenMetrics;
import app.util.UrlUtils;
import kr.co.namee.permissiongen.PermissionGen;

public class NewsAdShowGroup extends LinearLayout {


    /**
     * Used for dimension conversion, image loading and starting activities. The call button casts
     * it to Activity, so that path needs the card to be created with an Activity context.
     */
    public Context context;

    public ImageView videoIcon;
    public TextView callButton;
    public TextView titleView;
    public TextView descView;
    public RatioImageView adImage;
    public View imageLayoutLarge, imageLayoutSmall;
    public TextView labelView;

    public NewsAdShowGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_child_show_group, this, true);
        videoIcon = findViewById(R.id.video_icon);
        callButton = findViewById(R.id.button_call);
        titleView = findViewById(R.id.title_view);
        descView = findViewById(R.id.ad_from_descri);
        adImage = findViewById(R.id.ad_small_image);
        imageLayoutLarge = findViewById(R.id.img_layout_large);
        imageLayoutSmall = findViewById(R.id.img_layout_small);
        labelView = findViewById(R.id.label_view);
    }

    /**
     * Only the value 3 shows the play icon; every other value, including 0, hides it.
     */
    public void setVideoVisible(int videoVisible) {
        if (videoIcon != null) {
            if (3 == videoVisible) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }
        }
    }
    //是否显示标签
    public void setLabelVisible(boolean labelVisible) {
        if (labelView != null) {
            labelView.setVisibility(labelVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sizes the image by layoutType from the screen width, loads it, fills in the title, call text
     * and description, and installs the click handlers. A layoutType outside 0 to 2 leaves the
     * existing layout params as they are.
     */
    public void bind(String title, String imgUrl, String showUrl,
                     String telNumber, int clickType, String remark, int layoutType, final String adId) {
        //设置标题
        titleView.setText(title);
        //设置布局大小
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adImage.getLayoutParams();
        // Every height below is derived from the screen width in pixels, so the image scales with
        // the device and not with its container.
        int width = ScreenMetrics.getInstance().screenWidth;
        switch (layoutType) {
            case 0: {
                // Example: on a 1080px screen where 16dp is 48px, height = (1080 - 96) * 38 / 69 =
                // 541 after integer division.
                int margin = DensityUtils.dp2px(context, 16);//layoutParams中设置了16dp的margin
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = (width - margin * 2) * 38 / 69;
                layoutParams.setMargins(margin, 0, margin, 0);
                break;
            }
            case 1: {
                //左右无间距布局  标题隐藏，高度=屏幕宽度/3
                titleView.setVisibility(GONE);
                layoutParams.width = LayoutParams.MATCH_PARENT;
                // On a 1080px screen this gives an image 360px tall.
                layoutParams.height = width / 3;
                break;
            }
            case 2: {
                titleView.setVisibility(GONE);
                layoutParams.width = LayoutParams.MATCH_PARENT;
                // This is integer math for width / 2.3; on a 1080px screen, 10800 / 23 gives 469.
                layoutParams.height = width * 10 / 23;
                break;
            }
        }
        // The params are written back so that the new size takes effect.
        adImage.setLayoutParams(layoutParams);
        //加载图片
        GlideHelper.loadImage(context, UrlUtils.withBaseUrl(imgUrl), adImage);
        //设置按钮，描述
        if (!TextUtils.isEmpty(telNumber)) {
            // The button text changes only when a number is given; otherwise it keeps whatever
            // text the layout or an earlier bind gave it.
            callButton.setText("\uE683 一键拨号");
        }
        if (!TextUtils.isEmpty(remark)) {
            descView.setText(remark);
        }


        String finalUrl = showUrl;
        // Every image tap first reports the click for adId, whatever the click type or the result
        // of that request, and then navigates by clickType.
        adImage.setOnClickListener(v -> {
            //广告点击数
            HttpUtil.getInstance().getSecondApi()
                    .setAdCount(adId)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            int code = baseBean.code;
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
            //广告点击跳转
            switch (clickType) {
                // Type 3 opens showUrl in the in-app web view; this is skipped when the URL is
                // null or empty.
                case 3: {  //链接
                    if (finalUrl == null) {
                        break;
                    } else if ("".equals(finalUrl)) {
                        break;
                    }
                    WebViewActivity.startWebView(context, showUrl, title);
                    LogUtils2.logDebug("链接：" + showUrl);
                    break;
                }
                // Type 1 treats showUrl as a goods sid and opens the goods detail page; only a
                // null URL is skipped.
                case 1: {  //普通商品
                    if (finalUrl == null) {
                        break;
                    }
                    GoodsDetailNewActivity.launchWithSid(context, finalUrl);
                    break;
                }
                // Type 2 passes showUrl to the shop page as it is. Any other type does nothing
                // beyond the count request.
                case 2: {
                    NavigatorUtils.openShopPage(context, finalUrl);
                    break;
                }
                default: {
                    break;
                }
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        callButton.setOnClickListener(v -> {
            // Without CALL_PHONE, the tap only requests the permission with request code 115, and
            // this tap places no call.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {//未授权
                PermissionGen permissionRequest = PermissionGen.with((Activity) context);
                permissionRequest.addRequestCode(115);
                permissionRequest.permissions(new String[]{Manifest.permission.CALL_PHONE});
                permissionRequest.request();
            } else {//已授权
                // ACTION_CALL dials telNumber directly instead of opening the dialer, which is why
                // the permission check comes first.
                context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telNumber)));
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 点击广告时先校验，校验通过才跳转
     */
    public void bindWithCheck(final String adId,String checkId, String checkToken, String title, String imgUrl, String showUrl,
                              String telNumber, final int clickType, String remark, final int layoutType, final OnCheckResult onCheckResult) {
        //设置标题
        titleView.setText(title);
        //设置布局大小
        switch (layoutType) {
            // Layout 0 hides both image frames, sizes adImage through its layout params and loads
            // the image at that same size.
            case 0: {
                imageLayoutLarge.setVisibility(View.GONE);
                imageLayoutSmall.setVisibility(View.GONE);
                int margin = DensityUtils.dp2px(context, 16);//layoutParams中设置了16dp的margin
                // Passes the screen width and the 38/69 height computed as in bind, for example
                // 1080 and 541 with 48px margins.
                GlideHelper.loadImageWithSize(context, UrlUtils.withBaseUrl(imgUrl), adImage,
                        ScreenMetrics.getInstance().screenWidth,
                        (ScreenMetrics.getInstance().screenWidth - margin * 2) * 38 / 69);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adImage.getLayoutParams();
                layoutParams.setMargins(margin, 0, margin, 0);
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = (ScreenMetrics.getInstance().screenWidth - margin * 2) * 38 / 69;
                adImage.setLayoutParams(layoutParams);
                break;
            }
            case 1: {
                //左右无间距布局  标题隐藏，高度=屏幕宽度/3
                imageLayoutLarge.setVisibility(View.GONE);
                // Layout 1 shows the small frame and gives adImage a ratio of 3, which matches the
                // width / 3 load height, for example 360 on a 1080px screen.
                imageLayoutSmall.setVisibility(View.VISIBLE);
                titleView.setVisibility(GONE);
                this.adImage.setRatio(3);
                GlideHelper.loadImageWithSize(context, UrlUtils.withBaseUrl(imgUrl), adImage,
                        ScreenMetrics.getInstance().screenWidth,
                        ScreenMetrics.getInstance().screenWidth / 3);
                break;
            }
            case 2: {
                imageLayoutLarge.setVisibility(View.VISIBLE);
                imageLayoutSmall.setVisibility(View.GONE);
                titleView.setVisibility(GONE);
                // Layout 2 uses a ratio of 2.3, which matches the width * 10 / 23 load height, for
                // example 469 on a 1080px screen.
                this.adImage.setRatio(2.3f);
                GlideHelper.loadImageWithSize(context, UrlUtils.withBaseUrl(imgUrl), adImage,
                        ScreenMetrics.getInstance().screenWidth,
                        ScreenMetrics.getInstance().screenWidth * 10 / 23);
                break;
            }
        }
        //设置按钮，描述
        if (!TextUtils.isEmpty(telNumber)) {
            // As in bind, the call text replaces the layout's text only when a number is given.
            callButton.setText("\uE683 一键拨号");
        }
        if (!TextUtils.isEmpty(remark)) {
            descView.setText(remark);
        }


        // Unlike bind, the tap does not navigate directly. After reporting the click, it hands the
        // ad fields to verifyAndOpen, which navigates only after the server approves.
        adImage.setOnClickListener(v -> {
            //广告点击数
            HttpUtil.getInstance().getSecondApi()
                    .setAdCount(adId)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            int code = baseBean.code;
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
            //广告点击跳转
            verifyAndOpen(checkId, checkToken,
                        title, imgUrl, showUrl,
                        telNumber,clickType, remark, layoutType, onCheckResult);

            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // Same call behaviour as in bind: dial when CALL_PHONE is granted, otherwise request it
        // with code 115.
        callButton.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {//未授权
                PermissionGen permissionRequest = PermissionGen.with((Activity) context);
                permissionRequest.addRequestCode(115);
                permissionRequest.permissions(new String[]{Manifest.permission.CALL_PHONE});
                permissionRequest.request();
            } else {//已授权
                context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telNumber)));
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Receives false when the validity check returns a non-200 code or reports the ad as invalid.
     */
    public interface OnCheckResult {
        void onCheck(boolean isOk);
    }

    /**
     * Asks the server whether the ad identified by checkId and checkToken may be opened, then
     * dispatches on clickType the same way as bind does.
     */
    public final void verifyAndOpen(String checkId, String checkToken,
                               final String title, final String imgUrl, final String showUrl,
                               final String telNumber, final int clickType, final String remark, final int layoutType, final OnCheckResult onCheckResult) {
        HttpUtil.getInstance().getSecondApi()
                .checkAdValid(checkId,checkToken)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<VertifyDataBean>() {
                    @Override
                    public void onNext(VertifyDataBean bankAreaListBean) {
                        int code = bankAreaListBean.code;
                        // A non-200 response counts as a failed check; the listener, if there is
                        // one, gets false and nothing opens.
                        if (code != 200) {
                            if (onCheckResult != null) {
                                onCheckResult.onCheck(false);
                            }
                            return;
                        }
                        // data holds the server's verdict: true opens the target, and false
                        // reports failure to the listener.
                        if (bankAreaListBean.data) {
                            //广告点击跳转
                            switch (clickType) {
                                // A null or empty URL returns without opening anything or calling
                                // the listener.
                                case 3: {  //链接
                                    if (showUrl == null) {
                                        return;
                                    } else if ("".equals(showUrl)) {
                                        return;
                                    }
                                    WebViewActivity.startWebView(context, showUrl, title);
                                    LogUtils2.logDebug("链接：" + showUrl);
                                    break;
                                }
                                case 1: {  //普通商品
                                    if (showUrl == null) {
                                        return;
                                    }
                                    GoodsDetailNewActivity.launchWithSid(context, showUrl);
                                    // Type 1 opens the goods detail page with showUrl as its sid;
                                    // type 2 opens the shop page without checking the URL.
                                    break;
                                }
                                case 2: {
                                    NavigatorUtils.openShopPage(context, showUrl);
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                        } else {
                            if (onCheckResult != null) {
                                onCheckResult.onCheck(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

}
