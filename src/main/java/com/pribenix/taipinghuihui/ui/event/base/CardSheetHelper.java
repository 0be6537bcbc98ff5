/*
 * Shows a bottom sheet that lets the user send or save an image of a captured view. Each choice
 * records `action` and goes through a storage-permission check on Android M and later. Then
 * performAction dispatches to shareImage or saveImage. Both render the view to a bitmap and write
 * it as a JPEG into the public DCIM folder. Share then posts the file to WeChat through the Umeng
 * share SDK, while save broadcasts a media scan. shareToWeChat separately shares a web link built
 * from an ActivateCardBean.
 */
package com.pribenix.taipinghuihui.ui.event.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.bean.ActivateCardBean;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;

import app.util.ToastUtil2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own PermissionDispose listener: onSuccess runs the pending action, and onFinal does
 * nothing.
 */
public class CardSheetHelper implements PermissionDispose.OnPermissionListener {

    public BottomSheetDialog dialog;
    public Activity activity;
    /**
     * Static, so every instance uses the same code when asking PermissionDispose for storage
     * access.
     */
    public static int requestCode = 17;

    /**
     * While this is null, both send and save only show a failure toast.
     */
    public View captureView;

    /**
     * Kept as a field because the permission grant may arrive later; performAction reads it then.
     * saveBitmap also reads it to decide whether to trigger a media scan.
     */
    public int action; // 0转发 1保存
    public PermissionDispose permissionDispose;

    public CardSheetHelper(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    /**
     * The null check makes repeated calls reuse the one dialog and its click handlers.
     */
    public final void initDialog() {
        if (dialog == null) {
            dialog = new BottomSheetDialog(activity);
            View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_action_down, null);
          ButterKnife.bind(this,contentView);
            // Send dismisses the sheet right after starting the permission check. Save does not;
            // for save, saveBitmap dismisses the sheet after a successful write.
            contentView.findViewById(R.id.tv_action_send).setOnClickListener(v -> {
                action = 0;
                checkPermissionAndRun();
              dialog.dismiss();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            contentView.findViewById(R.id.tv_action_save).setOnClickListener(v -> {
                action = 1;
                checkPermissionAndRun();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                dismissDialog();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });

            dialog.setContentView(contentView);
        }
    }

    /**
     * Used only by shareImage. Only a successful share dismisses the dialog and calls
     * MobclickHelper; error and cancel just show a toast.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(final com.umeng.socialize.bean.SHARE_MEDIA platform) {

            ToastUtil2.showToastText("分享成功");
            if (dialog != null) {
                dialog.dismiss();
            }
            MobclickHelper.getInstance().loadDataById(0);
        }

        @Override
        public void onError(final com.umeng.socialize.bean.SHARE_MEDIA platform, final Throwable t) {
            ToastUtil2.showToastText("分享失败");
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
            ToastUtil2.showToastText("用户取消");
        }
    };

    /**
     * Any value of action other than 0 or 1 does nothing.
     */
    public final void performAction() {
        if (action == 0) {
            shareImage();
        } else if (action == 1) {
            saveImage();
        }
    }

    /**
     * Below M, storage permission is granted at install time, so the action runs at once without a
     * request.
     */
    public final void checkPermissionAndRun() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission();
        } else {
            performAction();
        }
    }

    /**
     * Created on first use and reused for later requests.
     */
    public final void requestStoragePermission() {
        if (permissionDispose == null) {
            permissionDispose = PermissionDispose.with(activity, this);
        }
        permissionDispose.requestPermissions(requestCode, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onSuccess(int requestCode, Map<String, Integer> permissions) {
        performAction();
    }

    /**
     * Passes the activity's permission results on to permissionDispose, which reports back through
     * onSuccess.
     */
    public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionDispose.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Left empty, so a denial runs no action and shows no message.
     */
    @Override
    public void onFinal(int requestCode, Map<String, Integer> permissions) {
    }

    public final void saveImage() {
        if (captureView != null) {
            Bitmap bitmap = getViewBitmap(captureView);
            String s = saveBitmap(bitmap);
            if (!TextUtils.isEmpty(s)) {
                ToastUtil2.showToastText("图片已保存");
            } else {
                ToastUtil2.showToastText("保存图片失败");
            }
        } else {
            ToastUtil2.showToastText("获取图片失败");
        }
    }

    public final void shareImage() {
        if (captureView != null) {
            Bitmap bitmap = getViewBitmap(captureView);
            String s = saveBitmap(bitmap);
            if (!TextUtils.isEmpty(s)) {
                // s is the absolute path that saveBitmap returned for the new JPEG.
                UMImage umImage = new UMImage(activity, new File(s));

                // Shares only to WeChat; the result arrives in shareListener.
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umImage).setCallback(shareListener)
                        .share();
            } else {
                ToastUtil2.showToastText("分享图片失败");
            }
        } else {
            ToastUtil2.showToastText("获取图片失败");
        }
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCaptureView(View view) {
        this.captureView = view;
    }

    /**
     * 保存bitmap到本地
     */
    public String saveBitmap(Bitmap mBitmap) {
        // Returning null makes callers show their own failure toast after this one.
        if (mBitmap == null) {
            ToastUtil2.showToastText("bitmap is null");
            return null;
        }
        File filePic = null;
        try {
            // The name comes from the current time in milliseconds, e.g. time 123456 gives
            // DCIM/123456.jpg. This keeps separate saves from overwriting each other.
            filePic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    System.currentTimeMillis() + ".jpg");

            FileOutputStream fos = new FileOutputStream(filePic);
            // Quality 90 on the 0–100 JPEG scale.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // Only a save announces the file to the media scanner so it shows up in the gallery. A
        // file written for sharing gets no broadcast.
        if (action == 1) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(filePic);
            intent.setData(uri);
            activity.sendBroadcast(intent);
        }
        // Reached only after a successful write, for both save and share.
        dismissDialog();

        return filePic.getPath();
    }

    /**
     * 获取控件显示部分的图像
     */
    public Bitmap getViewBitmap(View view) {
        // Enabling and building the drawing cache renders what the view currently shows. The cache
        // is turned off again once the bitmap is created from it.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Walks the full installed-package list looking for WeChat's package name. A null list yields
     * false. The parameter hides the activity field.
     */
    public final boolean isWeChatInstalled(Context activity) {
        PackageManager manager = activity.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = manager.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo info = installedPackages.get(i);
                if (info.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void shareToWeChat(ActivateCardBean bean) {
        // Stops before building any media when WeChat is not found, so nothing is shared.
        if (!isWeChatInstalled(activity)) {
            ToastUtil2.showToastText("请安装最新版微信");
            return;
        }
        String url = bean.getShareUrl();
        String title = bean.getShareTitle();
        String description = bean.getShareDesc();
        String image = bean.getShareLogoPath();

        UMImage umImage;
        // An empty logo path falls back to the bundled default app icon. Otherwise the string
        // itself is handed to UMImage.
        if (image.length() == 0) {
            umImage = new UMImage(activity, R.mipmap.app_icon_default);
        } else {
            umImage = new UMImage(activity, image);
        }
        UMWeb web = new UMWeb(url, title, description, umImage);
        // Unlike shareListener, this callback dismisses the dialog on success, error and cancel
        // alike.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtil2.showToastText("分享成功");
                dismissDialog();
                MobclickHelper.getInstance().loadDataById(0);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil2.showToastText("分享失败");
                dismissDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtil2.showToastText("分享取消");
                dismissDialog();
            }
        }).share();
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void onCardEvent(int requestCode,ActivateCardBean bean){

    }

    public interface OnActionListener {
        void onSend(View view);

        void onSave(View view);
    }
}
