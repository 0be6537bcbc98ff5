/*
 * Base activity for mall screens that combines ButterKnife binding, an optional empty/loading
 * layout and an optional pull-to-refresh frame. onCreate runs a fixed order: beforeSetContentView,
 * an API 26 orientation reset for translucent or floating themes, status bar setup, the subclass
 * layout, view binding, initViews, refresh setup and, when loadOnCreate is true, loadData(false).
 * Pull-to-refresh calls loadData(true). The LoadView callbacks move the EmptyLayout between its
 * loading, no-network, no-data and hidden states. The activity adds itself to the application's
 * activity list on create and removes itself on finish.
 */
package com.pribenix.taipinghuihui.ui.mall.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import app.home.view.LoadView;
import app.util.LogUtils2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 集成 butterknife
 */
public abstract class BaseWithEmptyActivity extends RxAppCompatActivity implements LoadView {

    /**
     * Every bound view is optional, so a layout may omit it. Most methods check these fields for
     * null, but setTitle and setTitleWithBack assume tvTitle and tvBack exist.
     */
    @Nullable
    @BindView(R.id.layout_emptyLayout)
    public EmptyLayout mEmptyLayout;
    @Nullable
    @BindView(R.id.refreshable_view)
    public PtrClassicFrameLayout refreshableView;

    @Nullable
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @Nullable
    @BindView(R.id.tv_title)
    public TextView tvTitle;


    /**
     * onCreate calls this with false and pull-to-refresh with true, which lets an implementation
     * tell a refresh apart from the first load.
     */
    public abstract void loadData(boolean isRefresh);

    /**
     * Must be set to false before onCreate reaches its end, for example in a field initializer or
     * in initViews, to skip the first loadData call.
     */
    public boolean loadOnCreate = true;//是否在 oncreate 执行 loadData

    /**
     * 默认空布局
     */
    public String emptyText = "暂无数据";
    /**
     * showNoData passes emptyText and emptyIcon to EmptyLayout.setNoData, so a subclass can change
     * them before calling it.
     */
    public String emptyIcon = "\ue6c8";


    /**
     * @return layoutId
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * init views and events here
     */
    public abstract void initViews();

    /**
     * Hook that runs first in onCreate, before super.onCreate and before any content view exists.
     */
    public void beforeSetContentView() {
    }

    @Override
    public void showEmpty() {
        // Only ends a running pull-to-refresh; the EmptyLayout state is left unchanged.
        if (refreshableView != null) {
            refreshableView.refreshComplete();
        }
    }


    public <T> LifecycleTransformer<T> createHelper() {
        // Returns the RxLifecycle transformer, so a stream composed with it stops when the
        // activity's lifecycle ends.
        return bindToLifecycle();
    }


    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // getCurrentFocus is null when no view has focus; the exception that follows is
                // caught below, so the call then does nothing.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void initRefreshView() {
        if (refreshableView != null) {
            // The header stays open for at least 500 ms and takes 800 ms to close, so even a very
            // fast load still shows the animation.
            refreshableView.setLoadingMinTime(500);
            refreshableView.setDurationToCloseHeader(800);
            LoadingView loadingView = new LoadingView(this);
            refreshableView.setHeaderView(loadingView);
            // LoadingView serves as both the header and a UI handler, so it receives the pull and
            // refresh state changes it animates.
            refreshableView.addPtrUIHandler(loadingView);
            refreshableView.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A refresh may only start when the content is scrolled to its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    loadData(true);
                }
            });
        }
    }

    public void initStatusBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fullScreen(false);
        bar.statusBarColor(android.R.color.white);
        bar.statusBarDarkFont(true, 0.2f);
        bar.init();

    }


    @Override
    public void setOnRetryListener(EmptyLayout.OnRetryListener mOnRetryListener) {
        if (mEmptyLayout != null) {
            // Registering a retry listener also switches the layout to its no-network state, so
            // this belongs only on a failed load.
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
            mEmptyLayout.setRetryListener(mOnRetryListener);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        beforeSetContentView();
        // Only on API 26, and only for a translucent or floating theme, is the activity's recorded
        // orientation reset to unspecified before super.onCreate. setRequestedOrientation skips
        // the same case.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                boolean result = fixOrientation();
                String format = "onCreate fixOrientation when Oreo, result = %s";
                String message = String.format(format, result);
            }
        }
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in finish.
        YanweiApplication.getInstance().addActivity(this);
        initStatusBar();
        setContentView(getLayoutId());

        // Binding must come after setContentView so the optional views can be found; initViews and
        // initRefreshView then read these fields.
        ButterKnife.bind(this);
        initViews();
        initRefreshView();
        if (loadOnCreate) {
            loadData(false);
        }
    }

    @Override
    public void finish() {
        //隐藏软键盘
        hideKeyboard();
        super.finish();
        YanweiApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each onResume call to MobclickAgent has a matching onPause call, so the analytics page
        // session is opened and closed with the activity.
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void showLoading() {
        LogUtils2.logDebug("showLoading运行");
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
        }
    }


    public void showNoData() {
        LogUtils2.logDebug("调用 no data");
        if (mEmptyLayout != null) {
            // The click only records an analytics event; tapping the no-data view does not reload
            // the data.
            mEmptyLayout.setNoData(emptyText, emptyIcon, new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View view) {
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    @Override
    public void dismissLoading() {
        LogUtils2.logDebug("hideLoading");
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
        }
    }


    @Override
    @BeidouInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button finishes the activity. Both paths record the menu click
            // after it has been handled.
            case android.R.id.home:
                finish();
                BeidouAutoTrackHelper.trackMenuItem(this,item);
                return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        BeidouAutoTrackHelper.trackMenuItem(this,item);
        return result;
    }

    /**
     * 将当前 Activity 的屏幕方向重置为未指定
     */
    public final boolean fixOrientation() {
        try {
            // Reads Activity's private mActivityInfo by reflection and sets its screenOrientation
            // to unspecified. Any reflective failure is caught and returns false.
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

    /**
     * 是否是透明主题或者是dialog主题
     *
     * @return true 透明或者对话框主题，false 非透明或者对话框主题
     */
    public final boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;

        try {
            // Loads the internal Window styleable array and passes this activity's styled
            // attributes to ActivityInfo.isTranslucentOrFloating through reflection. Any failure
            // leaves the result false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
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

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent or floating theme, requests are dropped, matching the reset
        // done in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public void setTitle(String title) {
        // The back view simply finishes the activity; use setTitleWithBack to supply a custom
        // action.
        tvTitle.setText(title);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                finish();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setTitleWithBack(String title, View.OnClickListener backClick) {
        tvTitle.setText(title);
        // Sets a fixed string as the back view's text and uses the caller's listener instead of
        // finish.
        tvBack.setText("\ue618");
        tvBack.setOnClickListener(backClick);
    }

}
