/*
 * Base activity for screens paired with a presenter held through WeakRefHolder. onCreate runs a
 * fixed sequence: the API 26 orientation workaround, push agent start, registration with the
 * application, screen metrics, status bar styling, presenter creation and attachment, layout, view
 * binding, back-button wiring and finally initView. onDestroy unregisters the activity and
 * releases the presenter. A shared LoadingDialog and an optional MultipleStatusView back the
 * status helpers, each of which first cancels the dialog through showError. getResources pins the
 * font scale to 1.0, and the pull-to-refresh helper routes refreshes to onPullRefresh.
 */
package com.pribenix.taipinghuihui.ui.base.mvp;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.weakref.LifecycleListener;
import app.base.weakref.WeakRefHolder;
import app.util.ScreenMetrics;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.pribenix.taipinghuihui.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.loading.LoadingView;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 最顶层的Activity
 */
public abstract class MvpBaseActivity<V, T extends WeakRefHolder<V>> extends RxAppCompatActivity implements LifecycleListener{

    //标题
    @Nullable
    @BindView(R.id.text_navigation_icon)
    public TextView mNavigationIcon;
    @Nullable
    @BindView(R.id.textview_page_title)
    public TextView mPageTitle;

    public LoadingDialog loadingDialog;
    /**
     * Created by createPresenter in onCreate and may be null, so each use checks it.
     */
    public T presenter;
    /**
     * Not assigned in this class; while it is null, the status helpers only cancel the dialog.
     */
    public MultipleStatusView statusView;

    public abstract T createPresenter();
    /**
     * 设置布局。没有使用常规的setContentView，
     * 是为了实现统一处理Content与View绑定
     *
     * @return int 为资源ID，View为View对象
     */
    public abstract Object getLayout();

    /**
     * 所有的自定义View在此做实例化处理。
     */
    public abstract void initView();

    public void initImmersionBar(){
        // White status bar with dark icons; fitsSystemWindows keeps the content below the status
        // bar instead of drawing under it.
        ImmersionBar.with(this)
                .fullScreen(false)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 当你的布局存在navigation_icon的时候，注册监听器，点击则执行onBackPressed操作。
     * <p>
     * 只关心返回键的监听
     */
    public final void setNavigationListener() {
        if (null != mNavigationIcon) {
            // The back action runs first, then the click is reported to the analytics tracker.
            mNavigationIcon.setOnClickListener(v -> {
                onBackPressed();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * getLayout is called up to three times, so it must return the same value on each call; a null
     * or any other type reaches the exception.
     */
    public final void setLayout() {
        //注意，设置布局。在setLayout()中没有绑定ButterKnife
        if (getLayout() instanceof Integer) {
            //如果是Xml布局
            setContentView((int) getLayout());
        } else if (getLayout() instanceof View) {
            //如果是View
            setContentView((View) getLayout());
        } else {
            throw new ClassCastException("type of setLayout() must be int or View!");
        }
    }

    /**
     * On API 26 a translucent or floating activity must not lock its orientation; setting
     * screenOrientation to unspecified clears any fixed orientation by reflection. Returns false if
     * reflection fails.
     */
    public final boolean fixOrientation() {
        try {
            // Reads the private mActivityInfo field of this instance, then resets the field's
            // accessibility after changing it.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo)field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isTranslucentOrFloating() {
        boolean result = false;

        try {
            // Looks up the platform's internal Window styleable array by reflection, resolves it
            // against this activity's theme, and passes the result to the hidden static
            // ActivityInfo.isTranslucentOrFloating. Any reflection failure leaves the result
            // false.
            int[] styleable = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            TypedArray ta = this.obtainStyledAttributes(styleable);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", new Class[]{TypedArray.class});
            m.setAccessible(true);
            result = ((Boolean)m.invoke(null, new Object[]{ta})).booleanValue();
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public Resources getResources() {
        // Example: with a system font scale of 1.3 the configuration is rewritten to 1.0, so sp
        // text renders at its nominal size; a scale already at 1.0 skips the update. This runs on
        // every getResources call.
        Resources res = super.getResources();
        if (res != null) {
            float oldFontScale = 1.0F;

            try {
                oldFontScale = res.getConfiguration().fontScale;
                if (oldFontScale != 1.0F) {
                    Configuration config = res.getConfiguration();
                    config.fontScale = 1.0F;
                    res.updateConfiguration(config, res.getDisplayMetrics());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return res;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Checked before super.onCreate; the orientation reset applies only on API 26 and only for
        // translucent or floating themes.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && this.isTranslucentOrFloating()) {
            String result = "onCreate fixOrientation when Oreo, result = " + this.fixOrientation();
        }
        super.onCreate(savedInstanceState);

        PushAgent.getInstance(this).onAppStart();
        // Paired with removeActivity in onDestroy.
        YanweiApplication.getInstance().addActivity(this);

        ScreenMetrics.getInstance().updateScreenMetrics(this);
        initImmersionBar();

        // The presenter is attached before the layout and initView, so initView can already use
        // it. The cast to V is unchecked, so the subclass must implement V.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.set((V) this);
        }

        setLayout();
        // Binding must follow setLayout, as setContentView does not bind views.
        ButterKnife.bind(this);

        // Must follow binding, since mNavigationIcon is filled by ButterKnife.
        setNavigationListener();

        // Runs last, once the layout, bound views and presenter are in place.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YanweiApplication.getInstance().removeActivity(this);

        if (presenter != null) {
            presenter.release();
        }
    }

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
     * 显示loading
     */
    @Override
    public void showLoading(){
        // Cancels any LoadingDialog first, so the dialog and the status view's loading state are
        // not shown together.
        showError();
        if (statusView != null) {
            statusView.showLoading();
        }
    }

    /**
     * 显示loading
     */
    @Override
    public void showContent(){
        // One dialog per activity, created on first use; the isShowing check makes repeated calls
        // a no-op while it is up.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showEmptyStatus(){
        showError();
        if (statusView != null) {
            statusView.showEmpty();
        }
    }

    public void showMessage(String toastMsg,String title){
        showError();
        if (statusView != null) {
            statusView.showEmptyText(title,toastMsg);
        }
    }

    public void onRefreshDone(){
        showError();
        if (statusView != null) {
            // The retry listener is set again each time the error state is shown; a tap calls the
            // onRetry hook and then records the click.
            statusView.setOnRetryClickListener((v) -> {
                onRetry();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            statusView.showError();
        }
    }

    public void showContentStatus(){
        showError();
        if (statusView != null) {
            statusView.showContent();
        }
    }

    /**
     * loading完成
     */
    @Override
    public void showError(){
        // Does nothing when no dialog exists or it is hidden; each status helper calls this first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Empty hook, called from the retry button of the error view.
     */
    public void onRetry(){}
    /**
     * Empty hook, called when a pull set up by setupPullRefresh begins refreshing.
     */
    public void onPullRefresh(){}
    /**
     * Swaps the dialog for the status view's loading state.
     */
    public void onLoadMoreStart(){
        showError();
        if (statusView != null) {
            statusView.showLoading();
        }
    }

    public void setupRecyclerView(RecyclerView mRecy){
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        // Orientation 1 is DividerItemDecoration.VERTICAL, which matches the vertical
        // LinearLayoutManager.
        mRecy.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    public void setupPullRefresh(PtrClassicFrameLayout mPtrFrameLayout){
        // The LoadingView is both the header and a UI handler, so it follows the pull progress and
        // the refresh state.
        final LoadingView header = new LoadingView(this);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        // Horizontal drags are left to the content rather than starting a pull.
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the content cannot scroll further up, using the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onPullRefresh();
            }
        });
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26, translucent or floating activities drop every orientation request, which
        // keeps the orientation that fixOrientation cleared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !this.isTranslucentOrFloating()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * 设置标题
     */
    public void setPageTitle(String title) {
        // Layouts without the title view ignore the call.
        if (null != mPageTitle) {
            mPageTitle.setText(title);
        }
    }

}
