/*
 * Abstract base for a pull-to-refresh list screen. onCreate inflates the subclass layout, binds
 * views, then asks the subclass for its adapter and presenter and wires both to the RecyclerView
 * and SmartRefreshLayout. Pages are fed in through setItems or showDataOrEmpty, and setItems
 * installs a load-more listener once a full page arrives. The EmptyLayout helpers switch between
 * no-network, loading and content states and turn pull-to-refresh off or on to match. The class
 * also registers with the application's activity stack, pins font scale to 1.0 and adjusts
 * orientation handling for translucent or floating windows on API 26.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.basenew;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.view.homenew.CanNestRecyclerView;

import j.m0.b.a.adapter.OnLoadMoreListener;
import app.mine.collage.base.CollageDetailBasePresenter;
import app.util.LogUtils2;
import app.util.ScreenMetrics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * T is the element type of the pages passed to setItems and showDataOrEmpty. The adapter field is
 * a raw type, so the compiler does not tie it to T.
 */
public abstract class CollageDetailBaseListActivity<T> extends RxAppCompatActivity {
    /**
     * Optional in the layout. Each EmptyLayout helper below checks it for null first and does
     * nothing when the layout has no such view.
     */
    @Nullable
    @BindView(R.id.mEmptyLayout)
    public EmptyLayout mEmptyLayout;
    @BindView(R.id.recyclerView)
    public CanNestRecyclerView recyclerView;
    /**
     * Optional. finishRefresh and initRecyclerView skip it when absent, while the EmptyLayout
     * helpers use it whenever mEmptyLayout is present.
     */
    @Nullable
    @BindView(R.id.refreshableView)
    public SmartRefreshLayout refreshableView;


    @Nullable
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @Nullable
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Assigned in onCreate from createAdapter after initViews, so it is still null while initViews
     * runs. setItems returns early while it is null.
     */
    public BaseQuickAdapter adapter;


    /**
     * Assigned from createPresenter right after the adapter. Until then loadData does nothing.
     */
    public CollageDetailBasePresenter presenter;
    /**
     * Threshold used by setItems: a page with at least this many items (4 unless a subclass
     * changes it) turns on load-more.
     */
    public int pageSize = 4;
    /**
     * Read once by initRecyclerView. A subclass that wants no automatic first load must set it to
     * false before that, for example in initViews.
     */
    public boolean loadOnStart = true;
    /**
     * One-shot flag. setItems clears it after attaching the load-more listener so the listener is
     * installed at most once per screen.
     */
    public boolean loadMoreEnabled = true;

    // 重新加载数据
    public void loadData(boolean clearHis) {
        // Only forwards the flag. clearHis is true from pull-to-refresh and false for the first
        // load in initRecyclerView.
        if (null != presenter) {
            presenter.setLoadingState(clearHis);
        }
    }

    /**
     * Shows the no-network state with the caller's retry callback and turns off pull-to-refresh,
     * so reloading goes through the retry path until showContent turns refresh back on.
     */
    public void showNetError(EmptyLayout.OnRetryListener retryLisenter) {
        if (mEmptyLayout != null) {
            LogUtils2.logDebug("BaseListFragment:showNetError");
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
            mEmptyLayout.setRetryListener(retryLisenter);
            refreshableView.setEnableRefresh(false);
        }
    }

    /**
     * Puts the EmptyLayout into STATUS_LOADING and turns off pull-to-refresh while it is shown.
     */
    public void showEmpty() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
            refreshableView.setEnableRefresh(false);
        }
    }

    /**
     * Hides the state overlay and turns pull-to-refresh back on after showNetError or showEmpty.
     */
    public void showContent() {
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
            refreshableView.setEnableRefresh(true);
        }
    }

    /**
     * Stops the refresh header animation. Does nothing when the layout has no refresh view.
     */
    public void finishRefresh() {
        if (refreshableView != null) {
            refreshableView.finishRefresh();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with addActivity in onCreate, so the application's stack only holds activities
        // that have not been finished.
        YanweiApplication.getInstance().removeActivity(this);  //将此activity移出堆栈
    }

    /**
     * Hook run last in onCreate, after the adapter, presenter and first load have been set up.
     */
    public void initData() {
    }

    /**
     * Uses tvTitle and tvBack without a null check, so only call this from layouts that contain
     * both views.
     */
    public void showTitle(String title){
        tvTitle.setText(title);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // The activity is finished first, then the click is passed to the tracking helper.
                finish();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void initRecyclerView() {

        // Without an item animator, list updates apply without change animations. setHasFixedSize
        // tells RecyclerView that content changes do not resize the view itself.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager (this);
        // Positions the manager at the top with no offset before it is attached, so the list opens
        // at its first item.
        layoutManager.scrollToPositionWithOffset(0, 0);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        // First load, without clearing, when loadOnStart is still true.
        if (loadOnStart) {
            loadData(false);
        }

        if (null != refreshableView) {
            // Lets the header be pulled to 1.8 times its height. Each refresh reloads with
            // clearHis true.
            refreshableView.setHeaderMaxDragRate(1.8f);
            refreshableView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    loadData(true);
                }
            });
        }
    }

    /**
     * Called in onCreate right after createAdapter and before initRecyclerView.
     */
    public abstract CollageDetailBasePresenter createPresenter();

    /**
     * Called in onCreate after initViews. The result becomes the adapter attached in
     * initRecyclerView.
     */
    public abstract BaseQuickAdapter createAdapter();

    /**
     * Replaces the adapter content with items, which must not be null. Example with pageSize 4: a
     * first page of 3 items leaves load-more off and the flag true. A page of 4 attaches the
     * listener and clears the flag, so later pages never attach it again. When more data is needed
     * the listener calls presenter.loadData().
     */
    public void setItems(List<T> items) {
        if (adapter == null) {
            return;
        }

        adapter.updateItems(items);

        if (loadMoreEnabled && items.size() >= pageSize) {
            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    presenter.loadData();
                }
            });
            loadMoreEnabled = false;
        }
    }
    /**
     * Inflated by setContentView in onCreate before ButterKnife binds the fields.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Runs after views are bound but before adapter and presenter exist.
     */
    public abstract void initViews();


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            try {
                // Forces text scale back to 1.0 whenever it differs. For example, a system font
                // scale of 1.3 is rewritten to 1.0 in this Resources object's configuration on the
                // next call, so the layouts ignore the user's font-size setting. Any exception is
                // printed and the resources are still returned.
                if (res.getConfiguration().fontScale != 1.0f) {//非默认值
                    Configuration newConfig = res.getConfiguration();
                    newConfig.fontScale = 1.0f;
                    res.updateConfiguration(newConfig, res.getDisplayMetrics());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Hook run before super.onCreate and before any content view is set.
     */
    public void prepareWindow() {
    }

    /** 8.0 系统针对透明主题和设置的方向的处理机制不同
     * @see Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        prepareWindow();
        // Applies only on API 26 exactly. For translucent or floating windows it resets the
        // activity's stored orientation to unspecified before super.onCreate reads it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // 8.0 透明或浮动窗口下先重置方向
            if (isTranslucentOrFloating()) {
                boolean result = fixOrientation();
                String info = "onCreate fixOrientation when Oreo, result = " + result;
            }
        }

        super.onCreate(savedInstanceState);
        // Registered before the layout is set up, and removed again in finish.
        YanweiApplication.getInstance().addActivity(this);  //将此activity压入堆栈
        ScreenMetrics.getInstance().updateScreenMetrics(this);

        // Keeps the window out of full screen, with a white status bar and dark status icons.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fullScreen(false);
        bar.statusBarColor(android.R.color.white);
        bar.statusBarDarkFont(true, 0.2f);
        bar.init();

        // Order matters here: views must be inflated before ButterKnife binds them, and
        // setupContentPadding needs the inflated root as the content frame's first child.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setupContentPadding();

        initViews();


        // Adapter first, then presenter, then initRecyclerView, which attaches the adapter and may
        // start a load through the presenter.
        adapter = createAdapter();
        presenter = createPresenter();
        initRecyclerView();
        initData();
    }
    /**
     * 通过反射判断当前窗口主题是否透明或浮动
     * */
    public final boolean isTranslucentOrFloating(){
        // Reads the platform's internal Window attribute array by reflection, resolves those
        // attributes against this activity's theme, and passes them to the hidden static
        // ActivityInfo.isTranslucentOrFloating. Any reflection failure is printed and the method
        // returns false.
        boolean isTranslucentOrFloating = false;
        try {
            @SuppressWarnings("unchecked")
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            @SuppressWarnings("unchecked")
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            // The method is static, so invoke gets a null receiver.
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * 通过反射把屏幕方向改为未指定
     * */
    public final boolean fixOrientation() {
        try {
            // Overwrites the orientation in the activity's private ActivityInfo. Returns true if
            // the write succeeded and false after any reflection failure.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26, requests from a translucent or floating window are dropped and never reach
        // the platform.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O ) {
            if (isTranslucentOrFloating()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }
    public void showDataOrEmpty(List<T> data, String msg) {
        // data must not be null. An empty page shows the adapter's empty view with msg. A
        // non-empty page goes to addItems, and then loading is marked complete.
        if (data.size() == 0) {
            //错页提示文字变更
            adapter.showEmptyView(msg);
        } else {
            adapter.addItems(data);

            adapter.loadComplete();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume report to MobclickAgent in pairs, keeping its page sessions
        // balanced.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    public final void setupContentPadding() {
        // Takes the first child of the android.R.id.content frame, so it needs setContentView to
        // have run first. Fitting system windows pads that root so content stays clear of the
        // status bar.
        ViewGroup content = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        content.setFitsSystemWindows(true);
        content.setClipToPadding(true);
    }
}
