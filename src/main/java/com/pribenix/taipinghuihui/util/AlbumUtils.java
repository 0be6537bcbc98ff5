package com.pribenix.taipinghuihui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouDataInstrumented;
import com.galretix.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Holds the most recently created picker and its callback in static fields, so the helper activity
 * can reach them after being started by class name alone.
 */
public class AlbumUtils {
    public static AlbumUtils instance;
    public static OnAlbumCallBack callBack;

    /**
     * A short-lived, untouchable activity that asks for storage permission, opens the system
     * content picker, passes the result to the static callback and always finishes.
     */
    public static class ResultActivity extends Activity {
        public static final int TYPE_ALBUM = 1;

        /**
         * Uses reflection to reset the framework's stored orientation to unspecified. Returns
         * false and leaves it unchanged if the field cannot be read, for example when the field
         * has been renamed or access is blocked.
         */
        private boolean fixOrientation() {
            try {
                Field field = Activity.class.getDeclaredField("mActivityInfo");
                field.setAccessible(true);
                ActivityInfo info = (ActivityInfo) field.get(ResultActivity.this);
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                field.setAccessible(false);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Reads the framework's internal Window styleable through reflection and asks ActivityInfo
         * whether this theme is translucent or floating. Any reflection failure is reported as
         * false, so the orientation workaround is skipped.
         */
        private boolean isTranslucentOrFloating() {
            boolean isTranslucentOrFloating = false;
            try {
                int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
                TypedArray ta = obtainStyledAttributes(styleableRes);
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (Boolean) m.invoke(null, ta);
                ta.recycle();
                m.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isTranslucentOrFloating;
        }

        private void open() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, TYPE_ALBUM);
        }

        public static void start(Context context) {
            Intent intent = new Intent(context, ResultActivity.class);
            // NEW_TASK is required because the context may be the application context rather than
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        private void startAlbum(){
            // Opens the picker only once storage permission is granted. If it is denied, the
            // activity just finishes and the callback is never called.
            PermissionUtils permissionUtils = PermissionUtils.permission("android.permission-group.STORAGE");
            permissionUtils.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    open();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    finish();
                }
            });
            permissionUtils.request();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // A cancelled pick, another request code or a null intent falls straight through to
            // finish(), so the callback hears nothing.
            if (resultCode == Activity.RESULT_OK && requestCode == TYPE_ALBUM && data != null) {
                Uri uri = data.getData();
                if (AlbumUtils.getCallBack() != null && uri != null) {

                    // The path is delivered before the bitmap is decoded. A file that cannot be
                    // decoded still yields onPhotoPath but no onPhotoBitmap.
                    File f = UriUtils.uri2File(uri);
                    if(f != null){
                        AlbumUtils.getCallBack().onPhotoPath(f.getAbsolutePath());

                        Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                        if(bitmap != null){
                            AlbumUtils.getCallBack().onPhotoBitmap(bitmap);
                        }
                    }
                }
            }
            // Reached on every path, so the invisible activity never stays on the stack.
            finish();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            // The window ignores touches, so the transparent host cannot block the screen
            // underneath while the picker runs.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            // With no AlbumUtils created there is no one to deliver to. super.onCreate must still
            // run before finish() to satisfy the Activity lifecycle.
            if (getInstance() == null) {
                super.onCreate(savedInstanceState);
                finish();
            } else {
                // Only on API 26, and only for translucent or floating themes, the requested
                // orientation is cleared before super.onCreate, which reads it.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
                    boolean result = fixOrientation();
                    String message = "onCreate fixOrientation when Oreo, result = " + result;
                }
                super.onCreate(savedInstanceState);
                startAlbum();
            }
        }

        @Override
        public void setRequestedOrientation(int requestedOrientation) {
            // Under the same API 26 translucent condition, orientation requests are dropped
            // entirely instead of being passed to the framework.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
                return;
            }
            super.setRequestedOrientation(requestedOrientation);
        }

        @Override
        @BeidouDataInstrumented
        public void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            PushAutoTrackHelper.onNewIntent(this, intent);
        }
    }

    /**
     * Assigns the static callback and instance, so each new AlbumUtils replaces whatever the
     * previous one set.
     */
    public AlbumUtils(OnAlbumCallBack callBack) {
        this.callBack = callBack;
        instance = this;
    }

    public static AlbumUtils create(OnAlbumCallBack callBack) {
        return new AlbumUtils(callBack);
    }

    public static AlbumUtils getInstance() {
        return instance;
    }

    public static OnAlbumCallBack getCallBack() {
        return callBack;
    }

    /**
     * Launches through Utils.getApp() rather than a caller activity; ResultActivity.start adds NEW_TASK
     * to allow that.
     */
    public void launch() {
        ResultActivity.start(Utils.getApp());
    }

    public interface OnAlbumCallBack {
        void onPhotoPath(String path);

        void onPhotoBitmap(Bitmap bitmap);
    }
}
