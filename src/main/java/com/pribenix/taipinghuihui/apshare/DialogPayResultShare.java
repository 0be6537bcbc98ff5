/*
 * A dialog fragment shown after payment that lets the user share a product poster. newInstance
 * packs the image URL, spuSid and title into arguments, and initView reads them back and wires the
 * click handlers. initView then starts two requests: loadShareImage fetches a generated poster and
 * shows it, and postShareLink registers the share with the server. Both requests carry linkId,
 * which loadShareImage creates, so it must run first. The wechat_share option shares the poster to
 * WEIXIN_CIRCLE through Umeng, and the wechat_share_circle option saves it to the gallery after a
 * storage permission request; each logs an event through MobclickHelper.
 */
package com.pribenix.taipinghuihui.apshare;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.home_bean.share.LinkDataBean;
import com.pribenix.taipinghuihui.bean.share_bean.GoodsLinkBeanPost;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.bean.share_bean.WeixinJsonBean;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ShareUtil;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;

import app.net.observer.ToastErrorObserver;
import app.image.transform.RoundedCornerTransform;
import app.ui.text.TextFieldHolder;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.ToastUtil2;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class DialogPayResultShare extends BaseDialogFragment implements DialogInterface.OnDismissListener, View.OnClickListener {

    public TextView closeView;
    public LinearLayout hiddenLayoutA;
    public LinearLayout wechatShareLayout;
    public LinearLayout hiddenLayoutB;
    public LinearLayout wechatCircleShareLayout;
    public ImageView posterImage;

    /**
     * Set only once the poster bytes have arrived; until then saveImage returns without doing
     * anything.
     */
    public File imageFile;
    public String imageUrl;
    public String spuSid;
    public String title;
    public String linkId;
    /**
     * Stays null until the poster request succeeds; the wechat_share click skips sharing while it
     * is null but still logs the event.
     */
    public UMImage shareImage;


    /**
     * The keys "img", "spuSid" and "title" are read back in initView; subtitle maps to img, code
     * to spuSid and desc to title.
     */
    public static DialogPayResultShare newInstance(TextFieldHolder bean) {
        DialogPayResultShare dialogFragment = new DialogPayResultShare();
        Bundle bundle = new Bundle();
        bundle.putString("img", bean.getSubtitle());
        bundle.putString("spuSid", bean.getCode());
        bundle.putString("title", bean.getDesc());
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_result_share;
    }


    @Override
    public void initView(View view) {
        // Without arguments the three fields stay null and are passed on as null in both requests.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("img");
            spuSid = getArguments().getString("spuSid");
            title = getArguments().getString("title");

        }

        // Touching outside does not close the dialog; it closes through the close text or a
        // programmatic dismiss.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnDismissListener(this);

        this.closeView = view.findViewById(R.id.close_tv);

        TextView hintA = view.findViewById(R.id.txt_hint_a);

        this.hiddenLayoutA = view.findViewById(R.id.hidden_layout_a);
        this.wechatShareLayout = view.findViewById(R.id.wechat_share);

        this.hiddenLayoutB = view.findViewById(R.id.hidden_layout_b);
        this.wechatCircleShareLayout = view.findViewById(R.id.wechat_share_circle);

        TextView invalidView = view.findViewById(R.id.card_invalid_time);
        FrameLayout shareCardLayout = view.findViewById(R.id.share_card_layout);

        this.posterImage = view.findViewById(R.id.poster_image);

        hiddenLayoutA.setVisibility(View.GONE);
        hiddenLayoutB.setVisibility(View.GONE);

        wechatShareLayout.setOnClickListener(this);
        wechatCircleShareLayout.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // loadShareImage assigns linkId synchronously before its request is made, and
        // postShareLink reads it right away; swapping these two calls would post a null linkId.
        loadShareImage();

        postShareLink();
    }

    //分享的图片
    public final void loadShareImage() {
        String username = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
        String avator = SharedPreferenceUtil.getInstance().getString("user_avator", "");

        // A fresh random id is created for each dialog, and the same value goes into the poster
        // payload, the posted share record and both analytics calls.
        linkId = UUID.randomUUID().toString();
        WeixinJsonBean jsonBean = new WeixinJsonBean();
        jsonBean.setIsShare(1);
        jsonBean.setSpuSid(spuSid);
        jsonBean.setUserId(TaipingApplication.instance.getUserSid());
        jsonBean.setLinkId(linkId);
        jsonBean.setCardTypeEnum("ANNUAL_CARD");
        jsonBean.setCardSourceEnum("SPU_COMMON");
        jsonBean.setShareUserId(TaipingApplication.instance.getUserSid());
        // The one-argument URLEncoder.encode uses the platform default charset and encodes
        // slashes, so the value becomes "pages%2Fgoods-details%2Findex".
        jsonBean.setNavToPage(URLEncoder.encode("pages/goods-details/index"));

        String json = GsonUtils.toJson(jsonBean);


        // Sent as an empty string unless the app config reports trial mode, in which case it is
        // "trial".
        String envoyMd5 = "";
        if (TaipingApplication.getInstance().getAppConfig().isTrial()) {
            envoyMd5 = "trial";
        }

        Observable<ResponseBody> wxQRDataObservable = HttpUtil.getInstance()
                .createMallApi()
                .getGuideShareImage("ooo_PJ",
                        avator,
                        username,
                        "pages/home/index",
                        json,
                        imageUrl,
                        envoyMd5,

                        false);
        wxQRDataObservable.compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody response) {

                        //这里可以更新UI信息
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            try {
                                byte[] bytes = response.bytes();
                                // An empty body is ignored silently: no toast, and shareImage and
                                // imageFile stay unset.
                                if (bytes == null || bytes.length == 0) {
                                    return;
                                }
                                shareImage = new UMImage(getContext(), bytes);
                                shareImage.compressFormat = Bitmap.CompressFormat.JPEG;
                                shareImage.isLoadImgByCompress = false;
                                shareImage.compressStyle = UMImage.CompressStyle.QUALITY;

                                // The thumbnail is built from the same bytes as the main image.
                                UMImage thumb = new UMImage(getContext(), bytes);
                                shareImage.setThumb(thumb);
                                // If no file comes back, the poster is not displayed and saveImage
                                // remains a no-op, while shareImage is still usable for sharing.
                                imageFile = shareImage.asFileImage();
                                if (imageFile != null && imageFile.exists()) {
                                    RequestBuilder<Drawable> requestBuilder = Glide
                                            .with(getContext())
                                            .load(imageFile);
                                    // Both callbacks return false, so Glide still handles failure
                                    // and display in its normal way.
                                    requestBuilder.listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    });
                                    // Rounds the corners with a radius of 16 and keeps the bitmap
                                    // out of hardware memory.
                                    requestBuilder
                                            .transform(new RoundedCornerTransform(16))
                                            .disallowHardwareConfig()
                                            .into(posterImage);
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtil2.showToastText("海报加载失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil2.showToastText("海报加载失败");
                    }
                });
    }

    public final void postShareLink() {
        GoodsLinkBeanPost bean = new GoodsLinkBeanPost();
        bean.sharerId = TaipingApplication.instance.getUserSid();
        bean.wxPlatform = "miniProgram";
        bean.contentType = "goods";
        bean.shareTo = "circle";
        bean.sharerType = 1;
        bean.shareGroup = 0;
        bean.linkId = this.linkId;
        ShareContentBean contentBean = new ShareContentBean();
        contentBean.setSpuId(spuSid);
        contentBean.setGoodsTitle(title);
        bean.shareContent = contentBean;
        // For spuSid 123 the path becomes "pages/home/index?spuSid=123&isShare=1&userId=&userSid="
        // plus the user sid, then "&navToPage=pages%2Fgoods-details%2Findex".
        String path = "pages/home/index"
                + "?spuSid="
                + spuSid
                + "&isShare=1"
                + "&userId="
                + "&userSid=" + TaipingApplication.instance.getUserSid()
                + "&navToPage=" + URLEncoder.encode("pages/goods-details/index");
        bean.shareContent.url = path;

        MediaType jsonBody = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(jsonBody, GsonUtils.toJson(bean));
        // The response body is ignored; a failure is only printed and the dialog carries on.
        HttpUtil.getInstance().getMainApi().shareToWeixin(body)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<LinkDataBean>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(LinkDataBean bean) {

                    }
                });
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.wechat_share://微信分享
                // When WeChat is not installed, the user sees a toast and the break skips both the
                // share and the analytics event.
                boolean isInstalledWXApp = WXAPIFactory.createWXAPI(getContext(), AppConfig.wechatAppId).isWXAppInstalled();
                if (!isInstalledWXApp) {
                    ToastUtil2.showToastText("请先安装微信！");
                    break;
                }
                if (shareImage != null) {
                    new ShareAction(getActivity())
                            .withMedia(shareImage)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .share();
                }
                // Logged whether or not shareImage was ready, so an event can be recorded without
                // a share being started.
                MobclickHelper.getInstance().shareItemTo(1, 1, spuSid, title, "", linkId);
                break;
            case R.id.wechat_share_circle://微信朋友圈

                // This option saves the poster to the gallery rather than opening a share.
                saveImage();
                MobclickHelper.getInstance().shareItemTo(4, 1, spuSid, title, "", linkId);
                break;
            case R.id.close_tv:
                dismissAllowingStateLoss();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    public final void saveImage() {
        // Returns early if the poster file has not been produced yet.
        if (imageFile == null || !imageFile.exists()) {
            return;
        }
        ToastUtil2.showToastText("保存图片");
        String filePath = imageFile.getAbsolutePath();
        // Decoded before the permission prompt so the granted callback can save the bitmap it
        // captured.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        PermissionUtils invoke = PermissionUtils.permission(new String[]{"android.permission-group.STORAGE"});
        invoke.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                ShareUtil.getInstance().saveBitmapToGallery(getContext(), bitmap);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                ToastUtil2.showToastText("拒绝权限后，将无法保存图片");
            }
        });

        // Shows the permission prompt; saving happens later in onGranted, and only if the
        // permission was granted.
        invoke.request();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * Only onStart and onResult log anything; errors and cancels have no visible effect, unlike
     * CardShareActivity's listener.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils2.logDebug("分享真正地开始了");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils2.logDebug("分享有结果了");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
