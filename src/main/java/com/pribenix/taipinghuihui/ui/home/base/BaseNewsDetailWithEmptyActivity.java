/*
 * Abstract base for news detail screens with optional bound views, a loading or error overlay and
 * pull-to-refresh. onCreate resets the orientation on Android 8.0 translucent windows, registers
 * the activity with the application, sets a white status bar, inflates getLayoutId(), binds views,
 * then calls initViews, initRefreshView and loadData(false) in that order. A pull gesture later
 * calls loadData(true). finish unregisters the activity, and getResources pins the font scale to
 * 1.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import app.util.LogUtils2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseNewsDetailWithEmptyActivity extends RxAppCompatActivity {

    /**
     * All four bindings are optional, so each stays null when a subclass layout lacks that id;
     * every use in this class checks for null first.
     */
    @Nullable @BindView(R.id.news_empty_layout) public NewsDetailEmptyLayout mEmptyLayout;
    @Nullable @BindView(R.id.tv_title) public TextView tvTitle;
    @Nullable @BindView(R.id.tv_back) public TextView tvBack;
    @Nullable @BindView(R.id.refreshable_view)
    public PtrClassicFrameLayout refreshableView;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * Called with false once from onCreate and with true from the pull-to-refresh handler.
     */
    public abstract void loadData(boolean shouldHideViews);

    /**
     * Does nothing when the layout has no refreshable_view. The LoadingView serves as both header
     * view and UI handler, so it draws the pull states the frame reports to it.
     */
    public final void initRefreshView() {
        if (refreshableView != null) {
            // Keeps the refresh header up for at least 500 ms even when loading ends sooner.
            refreshableView.setLoadingMinTime(500);

            //param(m):头部收起动画时间，（毫秒）
            refreshableView.setDurationToCloseHeader(800);
            LoadingView header = new LoadingView(this);
            refreshableView.setHeaderView(header);
            refreshableView.addPtrUIHandler(header);
            refreshableView.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A refresh may start only when the content cannot scroll further up, using
                    // the library's default check.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(final PtrFrameLayout frame) {
                    loadData(true);
                }
            });
        }

    }

    public void showNetError(final NewsDetailEmptyLayout.OnRetryListener listener) {
        if (mEmptyLayout != null) {
            // Status 2 is the error state and 1 (in showLoading) the loading state; the listener
            // is stored for the overlay's retry action, and without an empty layout the call does
            // nothing.
            mEmptyLayout.setEmptyStatus(2);
            mEmptyLayout.setRetryListener(listener);
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Pairs with addActivity in onCreate, so every close that goes through finish keeps the
        // application's list in step.
        YanweiApplication.getInstance().removeActivity(this);
    }

    @Override public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 only, a translucent or floating window never passes an orientation request to
        // super; every other case behaves normally.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            //不给设置方向
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation stored for this activity is already reset
        // to unspecified when the platform creates it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                String result = "onCreate fixOrientation when Oreo, result = " + fixOrientation();
            }
        }
        super.onCreate(savedInstanceState);

        YanweiApplication.getInstance().addActivity(this);

        //设置透明沉浸式效果
        ImmersionBar.with(this).fullScreen(false)
                .statusBarColor(android.R.color.white).statusBarDarkFont(true, 0.2f).init();

        // The layout must be set before ButterKnife.bind, and binding must precede initViews and
        // initRefreshView, which read the bound fields.
        setContentView(getLayoutId());

        ButterKnife.bind(this);
        initViews();

        initRefreshView();
        loadData(false);
    }

    /**
     * Resolves the internal Window styleable array by reflection, reads it against this activity's
     * theme, and asks ActivityInfo's hidden static check. Any reflection failure prints the
     * exception and yields false, which makes both orientation workarounds skip.
     */
    public final boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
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

    /**
     * Writes SCREEN_ORIENTATION_UNSPECIFIED into Activity's private mActivityInfo through
     * reflection and returns true when that write succeeds.
     */
    public final boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            // The method returns false if the field cannot be reached.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics SDK sees each foreground period
        // of this activity.
        MobclickAgent.onResume(this);

    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    @BeidouInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen and reports the event as handled; any other item
        // goes to super. Both paths report the item to the Beidou helper after acting.
        if (item.getItemId() == android.R.id.home) {
            finish();
            BeidouAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        boolean ret = super.onOptionsItemSelected(item);
        BeidouAutoTrackHelper.trackMenuItem(this, item);
        return ret;
    }


    @Override
    public Resources getResources() {
        //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        if (resources != null) {
            try {
                // Runs on every getResources call: a system scale such as 1.3 is written back to
                // 1.0 in the configuration and applied, so sp text sizes render at the default
                // scale; the same Resources object is returned.
                if (resources.getConfiguration().fontScale != 1.0f) {
                    Configuration configuration = resources.getConfiguration();
                    configuration.fontScale = 1.0f;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resources;
    }


    public void showLoading() {
        LogUtils2.logDebug("showLoading运行");
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(1);

        }
    }

    public void hideLoading() {
        LogUtils2.logDebug("hideLoading运行");
        if (mEmptyLayout != null) {
            // Hides the overlay whatever status it showed, whether loading or error.
            mEmptyLayout.hide();
        }
    }
}
