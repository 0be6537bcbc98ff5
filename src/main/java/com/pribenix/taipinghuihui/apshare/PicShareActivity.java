/*
 * Shares one picture to the two targets in platforms through the share SDK's ShareAction, shown as
 * a full-width sheet at the bottom of the screen. initGridView reads the "path" extra. onCreate
 * then sends paths containing "http" to initRemoteShare, which downloads and decodes a bitmap off
 * the main thread, and all other paths to initLocalShare, which uses the file path. Either way, a
 * grid tap shares to platforms[position] and shows loadingDialog. shareListener hides it, deletes
 * a local picture, and on success returns RESULT_OK to the caller of start. On Android 8.0 with a
 * translucent window, orientation requests are neutralised through reflection.
 */
package com.pribenix.taipinghuihui.apshare;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouDataInstrumented;
import com.galretix.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import app.util.LogUtils2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

public class PicShareActivity extends Activity {

    /**
     * Grid position indexes this array, so the adapter's items must list the targets in the same
     * order; a position of 2 or more would throw.
     */
    public SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN};

    public ShareAction shareAction;

    public String picPath;

    public LoadingDialog loadingDialog;

    @BindView(R.id.share_picture_gv)
    public GridView gridView;

    /**
     * Cancel and the outside area finish without setResult, so the caller sees RESULT_CANCELED.
     */
    @OnClick({R.id.share_picture_cancel, R.id.outside})
    public void onShare() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so that the share SDK also receives results of flows it started
        // from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only on API 26, and only for a translucent or floating window, the orientation is reset
        // before super.onCreate, where that platform release rejects fixed orientations on such
        // windows.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucent()) {
                String result = "onCreate fixOrientation when Oreo, result = " + fixOrientation();
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_picture);

        loadingDialog = new LoadingDialog(this);

        shareAction = new ShareAction(this);
        // Binding must come before initGridView, which uses gridView. initGridView must come
        // before the branch below because it sets picPath. A missing "path" extra leaves picPath
        // null, and contains then throws.
        ButterKnife.bind(this);
        initGridView();

        // Any path containing "http" anywhere counts as remote.
        if (picPath.contains("http")) {
            initRemoteShare();
        } else {
            initLocalShare();
        }
        
        initWindow();
    }

    /**
     * Reads the internal Window styleable array and calls the hidden
     * ActivityInfo.isTranslucentOrFloating by reflection. Any failure is logged and treated as not
     * translucent, so orientation requests pass through.
     */
    public final boolean isTranslucent() {
        boolean isTranslucent = false;
        try {
            Class translucentStyleable = Class.forName("com.android.internal.R$styleable");
            Field field = translucentStyleable.getField("Window");
            int[] value = (int[]) field.get(null);
            TypedArray ta = obtainStyledAttributes(value);

            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            isTranslucent = (boolean) method.invoke(null, ta);
            ta.recycle();
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucent;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading dialog whenever the activity is paused, for example while the share
        // target is in front.
        loadingDialog.dismiss();
    }

    public UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil2.showToastText( "分享成功");
            deleteLocalPic();
            Intent i = getIntent();
            loadingDialog.dismiss();
            setResult(RESULT_OK, i);
            finish();

            MobclickHelper.getInstance().loadDataById(0);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // On error or cancel the activity stays open so the user can pick a target again.
            ToastUtil2.showToastText( "分享失败");
            loadingDialog.dismiss();
            deleteLocalPic();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil2.showToastText( "用户取消");
            deleteLocalPic();
            loadingDialog.dismiss();
        }
    };

    /**
     * Remote paths are never deleted; a local file is removed after every share outcome.
     */
    public final void deleteLocalPic() {
        if (picPath.contains("http")) {
            return;
        }
        File file = new File(picPath);
        if (file.exists()) {
            LogUtils2.logDebug("file is exist?" +file.exists());

            file.delete();
        }
    }

    /**
     * 远程分享
     */
    public final void initRemoteShare() {
        // The body is read and decoded on a new thread and the bitmap is handled on the main
        // thread. Until then no item listener is set, so taps on the grid do nothing.
        HttpUtil.getInstance().getMainApi().fetchRawUrlResource(picPath)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap apply(@NonNull ResponseBody responseBody) throws Throwable {
                        try {
                            byte[] bytes = responseBody.bytes();
                            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastErrorObserver<Bitmap>() {
                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        if (bitmap != null) {
                            UMImage image = new UMImage(PicShareActivity.this, bitmap);
                            image.setThumb(image);
                            gridView.setOnItemClickListener((parent, view, position, id) -> {
                                shareAction.setPlatform(platforms[position]).withMedia(image).setCallback(shareListener).share();
                                loadingDialog.show();
                                BeidouAutoTrackHelper.trackListView(parent, view, position);
                            });
                        } else {
                            ToastUtil2.showToastText("图片解析失败");
                        }
                    }
                });
    }

    /**
     * 本地分享
     */
    public final void initLocalShare() {
        // Local images get their listener at once, with the SDK's compressed loading turned off
        // and quality compression selected.
        final UMImage image = new UMImage(this, picPath);
        image.isLoadImgByCompress = false;
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            shareAction.setPlatform(platforms[position]).withMedia(image).setCallback(shareListener).share();
            loadingDialog.show();
            BeidouAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    public final void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void initGridView() {
        // A transparent selector removes the pressed highlight from grid items.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        picPath = getIntent().getStringExtra("path");
        PicShareAdapter adapter = new PicShareAdapter(this);
        adapter.setItems(adapter.getShareNames());
        gridView.setAdapter(adapter);
    }
    /**
     * Callers get request code 17 back in onActivityResult, with RESULT_OK only after a successful
     * share.
     */
    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, PicShareActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, 17);
    }

    /**
     * 通过反射将当前 activity 的屏幕方向重置为未指定
     *
     * @return true 重置成功
     */
    public final boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // Returns false if the field cannot be reached.
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent window, every orientation request is dropped, which keeps
        // the unspecified value set in onCreate. isTranslucent is re-run by reflection on each
        // call.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            // Android 8.0 透明主题下不设置方向
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    @BeidouDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
