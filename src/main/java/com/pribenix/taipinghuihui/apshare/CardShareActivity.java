/*
 * A bottom-docked share sheet activity that shares the image file named by the launching intent's
 * "path" extra through the Umeng share SDK. onCreate inflates the layout, binds views, fills the
 * grid from ShareGridAdapter, wires item clicks and docks the window at the bottom. Tapping grid
 * position n shares with platforms[n]. On success the launching intent goes back as RESULT_OK and
 * the activity finishes. onDestroy deletes the image file, and onActivityResult hands platform
 * results to UMShareAPI so shareListener can fire. On API 26, a translucent or floating window has
 * its fixed orientation cleared by reflection, and later orientation requests are ignored.
 */
package com.pribenix.taipinghuihui.apshare;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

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
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;

import app.util.ToastUtil2;
import app.util.LogUtils2;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class CardShareActivity extends Activity {
    @BindView(R.id.grid_view)
    public GridView gridView;

    public ShareGridAdapter adapter;

    public String imagePath;

    /**
     * Indexed by the clicked grid position: position 0 shares to WeChat and 1 to QQ, so this order
     * is paired with the adapter's item order by position.
     */
    public SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ};

    /**
     * Both the share text and the cancel button only close the sheet; the actual sharing is
     * started from grid item clicks.
     */
    @OnClick({R.id.tv_share, R.id.btn_cancel})
    public void onShare() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Clear the fixed orientation of a translucent activity on API 26
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            String message = "onCreate fixOrientation when Oreo, result = " + result;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        setupGridView();
        setupItemClick();
        setupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteImageFile();
    }

    public final void setupGridView() {
        // A selector of color 0 is fully transparent, which hides the default pressed highlight on
        // grid cells.
        gridView.setSelector(new ColorDrawable(0));
        imagePath = getIntent().getStringExtra("path");
        adapter = new ShareGridAdapter(this);
        List<String> names = adapter.getShareNames();
        adapter.setItems(names);
        gridView.setAdapter(adapter);
    }

    public final void setupItemClick() {
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The file is read from imagePath at click time, so the path captured in setupGridView
            // must still point at the image when the user taps.
            UMImage image = new UMImage(CardShareActivity.this, new File(imagePath));
            new ShareAction(CardShareActivity.this)
                    .setPlatform(platforms[position])
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
            // Reports the item click to the analytics SDK after the share has been started.
            BeidouAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    public final void setupWindow() {
        Window window = getWindow();
        // Bottom gravity plus full width and content height makes the window sit as a sheet along
        // the screen's bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * @desc 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // On success the user sees a toast, the caller gets RESULT_OK and the sheet closes;
            // errors and cancels only show a toast and leave the sheet open.
            ToastUtil2.showToastText("分享成功");
            //告诉调用者分享成功
            Intent data = CardShareActivity.this.getIntent();
            // The launching intent goes back as result data, so the caller gets its own extras
            // back.
            CardShareActivity.this.setResult(Activity.RESULT_OK, data);
            CardShareActivity.this.finish();
            MobclickHelper.getInstance().loadDataById(0);
        }

        /**
         * @desc 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil2.showToastText("分享失败");
        }

        /**
         * @desc 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil2.showToastText("用户取消");
        }
    };

    /**
     * Reaches Activity's private mActivityInfo by reflection and sets its orientation to
     * UNSPECIFIED; any exception is caught and yields false, so onCreate continues either way.
     */
    public final boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(this);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Drops orientation requests under the same API 26 translucent condition, so a later call
        // cannot bring back the fixed orientation cleared in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Returns false whenever any reflective step throws; the TypedArray is recycled in finally on
     * both the success and the failure path.
     */
    public final boolean isTranslucentOrFloating() {
        boolean result = false;
        TypedArray ta = null;
        try {
            // Hidden ActivityInfo.isTranslucentOrFloating, read through reflection
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // The target method is static, so it is invoked with a null receiver.
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        return result;
    }


    /**
     * Called from onDestroy, so the image file is removed whenever the activity is destroyed,
     * whether or not a share completed.
     */
    public final void deleteImageFile() {
        File file = new File(imagePath);
        if (file.exists()) {
            LogUtils2.logDebug("file is exist?" + file.exists());
            file.delete();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Umeng SDK would not receive the platform app's result and
        // shareListener callbacks would not be delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @BeidouDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the push analytics helper after the normal handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
