/*
 * Base activity for paged lists. onCreate runs a fixed sequence: preInit, the Oreo orientation
 * handling, status-bar setup, layout inflation and binding, initViews, adapter and presenter
 * creation, refresh wiring and initData. Subclasses supply the layout, adapter and presenter, and
 * loads are requested through presenter.setLoading. The first page arrives through appendData,
 * which registers the load-more listener once; that listener calls presenter.start(), and further
 * pages are added by refreshData. An optional EmptyLayout overlay shows the loading, network-error
 * and no-data states, and an optional pull-to-refresh frame reloads with the refresh flag set.
 */
package com.pribenix.taipinghuihui.ui.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import j.m0.b.a.adapter.OnLoadMoreListener;
import j.m0.b.a.drag.RefreshLayoutUtil;

import app.base.presenter.ActivityPresenter;
import app.util.LogUtils2;
import app.util.ScreenMetrics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class BaseListActivity<T> extends RxAppCompatActivity {

    /**
     * Optional overlay; null when the layout has no empty_layout view, and then showLoading,
     * hideLoading, showNetError and showNoData do nothing.
     */
    @Nullable
    @BindView(R.id.empty_layout)
    public EmptyLayout mEmptyLayout;
    /**
     * Optional pull-to-refresh container; without it initRefresh installs no header or pull
     * handler, so only loadOnStart triggers a load.
     */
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
     * Required list view; binding fails when the layout lacks it.
     */
    @BindView(R.id.list)
    public RecyclerView recyclerView;
    /**
     * Assigned in onCreate after initViews has run, so it is still null inside initViews;
     * appendData returns early while it is null.
     */
    public BaseQuickAdapter adapter;


    /**
     * Read once, when initRefresh sets up the RecyclerView, so it must be set in preInit or
     * initViews to take effect.
     */
    public boolean isGrid;
    /**
     * Minimum size of a first page that turns paging on: with the default 4, a first page of 4 or
     * more items registers the load-more listener, while 3 items leave paging off.
     */
    public int pageSize = 4;
    public ActivityPresenter presenter;
    public String emptyText = "暂无数据";
    /**
     * Icon string handed to EmptyLayout.setNoData together with emptyText; setEmptyContent can
     * replace it.
     */
    public String emptyIcon = "\ue6c8";
    /**
     * When true, initRefresh requests a non-refresh load right after the RecyclerView is set up;
     * clear it in preInit or initViews to defer that load.
     */
    public boolean loadOnStart = true;
    /**
     * Set by every appendData call that reaches the adapter; this class never resets it.
     */
    public boolean hasData = false;
    /**
     * One-shot latch: appendData clears it after registering the listener, so later first-page
     * deliveries, such as those after a pull refresh, do not register it again.
     */
    public boolean loadMoreEnabled = true;

    public abstract BaseQuickAdapter createAdapter();

    public abstract ActivityPresenter createPresenter();

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Runs after binding, so the bound views are available, but before the adapter and presenter
     * are created.
     */
    public abstract void initViews();

    /**
     * First step of onCreate, before super.onCreate and before any view exists; flags such as
     * loadOnStart, isGrid or pageSize can be set here.
     */
    public void preInit() {

    }

    /**
     * Closes the pull-to-refresh header; BaseListActivitySubscriber calls it when a pull refresh
     * succeeds or fails.
     */
    public void finishRefresh() {
        if (refreshableView != null) {
            refreshableView.refreshComplete();
        }
    }


    /**
     * Needs both adapter and presenter, which onCreate creates just before calling it. The first
     * load is requested before the pull handler is installed, and a pull calls loadData(true), so
     * the presenter receives the refresh flag.
     */
    public void initRefresh() {
        RecyclerViewHelper.initRecyclerView(this, recyclerView, isGrid, adapter);

        if (loadOnStart) {
            loadData(false);
        }

        if (refreshableView != null) {
            // The header stays visible for at least 500 ms even when the response arrives at once,
            // and it takes 800 ms to close.
            refreshableView.setLoadingMinTime(500);
            refreshableView.setDurationToCloseHeader(800);
            // The LoadingView is both the header view and a UI handler, so it receives the pull
            // progress and refresh state changes.
            LoadingView loadingView = new LoadingView(this);
            refreshableView.setHeaderView(loadingView);
            refreshableView.addPtrUIHandler(loadingView);

            refreshableView.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull is allowed only when the library's default check finds the content
                    // scrolled to its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    loadData(true);
                }
            });
        }
    }

    /**
     * Retry action of the network-error overlay: it asks the presenter for a load with the refresh
     * flag set, the same as a pull.
     */
    public void retryLoad() {
        if (presenter != null) {
            presenter.setLoading(true);
        }
    }


    /**
     * Puts the overlay into the status used for network errors and attaches the retry callback. It
     * also disables pulling, so only the overlay's retry can reload; without an overlay nothing
     * happens.
     */
    public void showNetError(EmptyLayout.OnRetryListener listener) {
        if (mEmptyLayout != null) {
            LogUtils2.logDebug("BaseListFragment:showNetError");
            mEmptyLayout.setEmptyStatus(2);
            mEmptyLayout.setRetryListener(listener);
            RefreshLayoutUtil.setRefreshEnabled(refreshableView, false);
        }
    }

    public final void setSystemWindowsFit(){
        //设置Android系统窗口等相关的padding
        ViewGroup parent = findViewById(android.R.id.content);
        // The first child of the content frame is the root of the inflated layout, so this only
        // works after setContentView; it pads the root for the system bars and clips children to
        // that padding.
        parent.getChildAt(0).setFitsSystemWindows(true);
        ((ViewGroup) parent.getChildAt(0)).setClipToPadding( true);

    }

    /**
     * Only appendData calls made after this take the new size into account.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Passes false for the first load and true for a pull refresh or retry; the call is dropped
     * while the presenter is not yet created.
     */
    public void loadData(boolean refresh) {
        if (presenter != null) {
            presenter.setLoading(refresh);
        }
    }

    /**
     * Removes the activity from the application's list, matching the addActivity call in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        YanweiApplication.getInstance().removeActivity(this);
    }

    /**
     * Reaches Activity's private mActivityInfo by reflection and sets its requested orientation to
     * unspecified. It returns true on success; any reflection failure is printed and gives false,
     * which leaves the declared orientation in place.
     */
    public final boolean fixOrientation(){
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The orientation reset runs before super.onCreate, only on API level 26 and only when the
     * theme is translucent or floating. Later steps depend on this order: binding needs the
     * content view, initRefresh needs the adapter and presenter, and initData sees a load already
     * requested.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        preInit();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            if (isTranslucentOrFloating()){
                boolean result = fixOrientation();
                String message = "onCreate fixOrientation when Oreo, result = " + result;
            }
        }
        super.onCreate(savedInstanceState);
        YanweiApplication.getInstance().addActivity(this);
        // Records the screen metrics for this activity before any layout is inflated.
        ScreenMetrics.getInstance().updateScreenMetrics(this);

        ImmersionBar.with(this).fullScreen(false).statusBarColor(android.R.color.white).statusBarDarkFont(true, 0.2f).init();
        setContentView(getLayoutId());
        // Binding must follow setContentView; optional views that are missing stay null.
        ButterKnife.bind(this);
        setSystemWindowsFit();
        initViews();
        // The adapter is created before the presenter and both before initRefresh, which hands the
        // adapter to the RecyclerView and may ask the presenter to load at once.
        adapter = createAdapter();
        presenter = createPresenter();
        initRefresh();
        initData();
    }

    /**
     * Pins the font scale to 1.0 so text ignores the system size setting. For example, with a
     * system scale of 1.3 the configuration is rewritten to 1.0 before the resources are returned.
     * Errors are printed and the resources are returned unchanged.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            try {
                if (res.getConfiguration().fontScale != 1.0f) {
                    android.content.res.Configuration newConfig = res.getConfiguration();
                    newConfig.fontScale = 1.0f;
                    res.updateConfiguration(newConfig, res.getDisplayMetrics());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Paired with the MobclickAgent.onResume call in onResume, which brackets the analytics
     * session of this screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Last step of onCreate, after the first load has been requested; it is empty by default.
     */
    public void initData() {

    }

    /**
     * Puts the overlay into its loading status and disables pulling, so a pull refresh cannot
     * start while the overlay is shown.
     */
    public void showLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(1);
            RefreshLayoutUtil.setRefreshEnabled(refreshableView, false);
        }
    }

    /**
     * Reads the window style attributes through the platform's internal styleable array and asks
     * ActivityInfo's static isTranslucentOrFloating about the current theme. Any reflection
     * failure is printed and reported as false, so onCreate and setRequestedOrientation then
     * behave as usual.
     */
    public final boolean isTranslucentOrFloating(){
        boolean result = false;
        try {
            Class styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] styleableRes = (int[]) windowField.get(null);
            final TypedArray a = obtainStyledAttributes(styleableRes);
            Method isTranslucentOrFloating = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            isTranslucentOrFloating.setAccessible(true);
            result = (boolean) isTranslucentOrFloating.invoke(null, a);
            a.recycle();
            isTranslucentOrFloating.setAccessible(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Counterpart of showLoading and showNetError: it hides the overlay and turns pulling back on.
     */
    public void hideLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
            RefreshLayoutUtil.setRefreshEnabled(refreshableView, true);
        }
    }

    public void appendData(List<T> data) {
        if (adapter == null) {
            return;
        }

        hasData = true;
        // The whole list is handed to updateItems, in contrast to refreshData, which appends with
        // addItems.
        adapter.updateItems(data);

        //加载更多逻辑
        if (loadMoreEnabled && data.size() >= pageSize) {
            //固定的，不然每次加载都会会追加监听
            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                // The adapter calls this on each load-more request. It reads presenter when that
                // happens, not when the listener is registered.
                @Override
                public void onLoadMore() {
                    //加载更多
                    presenter.start();
                }
            });
            // With pageSize 4, a first page of 5 items registers the listener and clears the flag;
            // a later refresh that returns 6 items only updates the rows.
            loadMoreEnabled = false;
        }

    }

    /**
     * Null or empty data ends paging (noMoreData) instead of adding items.
     */
    public void refreshData(List<T> data) {
        if (data == null || data.size() == 0) {
            adapter.noMoreData();
        } else {
            // Non-empty pages are added after the existing rows, and then loadComplete is
            // signalled to the adapter.
            adapter.addItems(data);
            adapter.loadComplete();
            LogUtils2.logDebug("size:" + data.size());
        }
    }
    
    /** First page from the presenters: replaces the rows (see appendData). */
    public void loadData(List<T> data) {
        appendData(data);
    }

    /** Next page from the presenters (see refreshData). */
    public void loadMoreData(List<T> data) {
        refreshData(data);
    }

    public void loadNoData() {
        showNoData();
    }

    public void stopRefresh() {
        finishRefresh();
    }

    /**
     * Same as hideLoading, so it also turns pulling back on.
     */
    public void showContent() {
        hideLoading();
    }

    /**
     * Shows the no-data state with the current emptyText and emptyIcon. The overlay's click only
     * reports to the tracking helper and does not reload.
     */
    public void showNoData() {
        LogUtils2.logDebug("调用 no data");

        if (mEmptyLayout != null) {
            mEmptyLayout.setNoData(emptyText, emptyIcon, new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Requires tv_title and tv_back in the layout. The back text finishes the activity and then
     * reports the click.
     */
    public void showTitle(String title) {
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

    /**
     * On API level 26, translucent or floating activities ignore orientation requests, in line
     * with the reset in onCreate; each call repeats the reflective check.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            if (isTranslucentOrFloating()){
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * A null or empty argument keeps the current value; for example, setEmptyContent(null, icon)
     * changes only the icon. The change shows on the next showNoData.
     */
    public void setEmptyContent(String text, String icon) {
        if (!TextUtils.isEmpty(text)) {
            this.emptyText = text;
        }

        if (!TextUtils.isEmpty(icon)) {
            this.emptyIcon = icon;
        }
    }

    /**
     * An empty list shows the adapter's own empty view with the message instead of the EmptyLayout
     * overlay; otherwise rows are appended and loadComplete is signalled.
     */
    public void setListData(List<T> data, String emptyMessage) {

        if (data.size() == 0) {
            adapter.showEmptyView(emptyMessage);
        } else {
            adapter.addItems(data);
            adapter.loadComplete();
        }
    }
    

}
