/*
 * Shows one or more photos in a swipeable ViewPager and closes on a tap. The photo list comes from
 * the "photos", "photo" and "index" intent extras, is passed to PhotoPagerAdapter, and the pager
 * opens at the given index. On API level 26 only, when the window theme is translucent or
 * floating, onCreate and setRequestedOrientation keep the activity from requesting a fixed
 * orientation. Android 8.0 rejects a fixed orientation for such windows.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.newsdetail.PhotoPagerAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 图片预览界面
 *
 */

public class PhotoActivity extends AppCompatActivity {
    /**
     * Passes only "photo", so the pager shows a single page, and index falls back to 0.
     */
    public static void launch(Context context, String photo) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("photo", photo);
        context.startActivity(intent);

    }

    public ViewPager viewPager;
    public PhotoPagerAdapter adapter;
    public ArrayList<String> photoList;
    public int index;
    public String photoPath;

    /**
     * 准备数据
     */
    public final void initData() {
        // The single "photo" is appended after any "photos" list. With three photos plus one
        // photo, the pager holds four pages and the single photo sits at position 3.
        index = getIntent().getIntExtra("index", 0);
        photoList = (ArrayList<String>) getIntent().getSerializableExtra("photos");
        photoPath = getIntent().getStringExtra("photo");
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        if (photoPath != null) {
            photoList.add(photoPath);
        }
        // 数据适配器
        adapter = new PhotoPagerAdapter(this, photoList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);

        adapter.setOnTapListener(new PhotoPagerAdapter.OnTapListener() {
            @Override
            public void onPhotoClick() {
                // Any tap on a photo closes the screen.
                finish();
            }
        });
    }

    // 利用反射修复屏幕旋转bug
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
            return false;
        }
    }

    public final boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the platform's internal Window style attributes and asks ActivityInfo whether
            // the theme is translucent or floating. Any failure leaves the answer false, so the
            // orientation workaround is skipped.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the orientation is cleared before the base class can
        // apply it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                boolean result = fixOrientation();
                String message = "onCreate fixOrientation when Oreo, result = " + result;
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // 初始化控件
        viewPager = findViewById(R.id.viewpager_photo);
        initData();

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Under the same condition, requested orientations are dropped instead of passed on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }
}
