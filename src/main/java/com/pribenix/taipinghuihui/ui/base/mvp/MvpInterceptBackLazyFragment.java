/*
 * Base fragment that postpones building its content until the page is first visible, binds a
 * presenter to itself as the view, and maps the framework lifecycle onto lazy hooks. onCreateView
 * goes through prepareView, which calls loadData at once when the page is already visible or lazy
 * loading is off. Otherwise it returns an empty full-size FrameLayout placeholder, and
 * setUserVisibleHint(true) later loads into it. The shared initialized and started flags keep
 * onVisible, onInvisible and the pause and resume hooks from firing before content exists. The
 * resumedName value set in onStop lets onResume skip the resume hook when the host activity itself
 * was on top at the last stop.
 */
package com.pribenix.taipinghuihui.ui.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.trello.rxlifecycle4.components.support.RxFragment;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import com.blankj.utilcode.util.ActivityUtils;
import app.base.weakref.WeakRefHolder;


/**
 * Mvp架构下的支持懒加载的Fragment基类<br/>
 * 待懒加载的内容会在{@link #loadData} 方法里加载，加载时的状态保存在{@link #savedState}，如果之前没有加载{@link #initialized}则会去加载<br/>
 */
public abstract class MvpInterceptBackLazyFragment<V, T extends WeakRefHolder<V>> extends RxFragment {

    /**
     * Set once loadData has run for the current view, and reset in onDestroyView so that a
     * recreated view loads again.
     */
    public boolean initialized = false;//lazy是否已经初始化了
    public T presenter;//MVP 架构下的Presenter
    public LayoutInflater inflater;
    public ViewGroup container;
    public View contentView;//需要延迟加载的内容
    public FrameLayout lazyContainer;//延迟加载内容的容器
    public Context appContext;//全局的appContext
    public FragmentActivity activity;

    /**
     * 是否需要延迟加载
     */
    public boolean lazyLoad = true;

    /**
     * True between an onVisible and its matching onInvisible, so onStart and onStop don't deliver
     * the same event twice.
     */
    public boolean started = false;

    /**
     * Simple class name of the activity that was on top when this fragment last stopped; onResume
     * compares it with activityName.
     */
    public String resumedName;
    public String activityName;

    /**
     * 用来保存lazy模式的状态
     */
    public Bundle savedState;
    /**
     * Created on the first showLoadingDialog call and reused after that.
     */
    public LoadingDialog loadingDialog;

    /**
     * 准备view，这里区分了lazyload的情况
     */
    public final void prepareView(Bundle savedState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A "lazyload" argument overrides the default; passing false makes onCreateView load
            // at once, as a non-paged fragment would.
            lazyLoad = bundle.getBoolean("lazyload", lazyLoad);
        }
        if (lazyLoad) {
            // Already visible on first creation, so load directly; contentView is still null here,
            // so an inflateContent call from loadData inflates straight into contentView, which
            // onCreateView then returns.
            if (getUserVisibleHint() && !initialized) {
                this.savedState = savedState;
                loadData(savedState);
                initialized = true;
            } else {
                // Not visible yet, or already loaded: return an empty placeholder, and
                // setUserVisibleHint loads into it once contentView is non-null.
                lazyContainer = new FrameLayout(appContext);
                lazyContainer.setLayoutParams(new
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                contentView = lazyContainer;
            }
        } else {
            loadData(savedState);
            initialized = true;
        }
    }

    /**
     * 填充内容的view
     */
    public void inflateContent(int rid) {
        // The placeholder gains a parent once onCreateView has returned it, so a parented
        // contentView selects the lazy path: inflate into lazyContainer. Otherwise the inflated
        // view becomes contentView for onCreateView to return.
        if (lazyLoad && contentView != null && contentView.getParent() != null) {
            lazyContainer.removeAllViews();
            // This local shadows the field, so contentView keeps pointing at the placeholder.
            View contentView = inflater.inflate(rid, lazyContainer, false);
            ButterKnife.bind(this, contentView);
            lazyContainer.addView(contentView);
        } else {
            contentView = inflater.inflate(rid, container, false);
            ButterKnife.bind(this, contentView);
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * 创建Presenter需要的子类实现
     */
    public abstract T createPresenter();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // activity is set only through onAttach(Activity); when it is null, appContext and
        // activityName stay null, and onResume then calls onResumeLazy whenever the content has
        // loaded.
        if (activity != null) {
            appContext = activity.getApplicationContext();
            activityName = activity.getClass().getSimpleName();
        }
        presenter = createPresenter();
        if (presenter != null) {
            // The cast to V is unchecked under erasure, so a subclass that does not implement V
            // fails only later, where the presenter uses the view.
            presenter.set((V) this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        this.inflater = inflater;
        this.container = container;
        prepareView(savedState);
        // contentView is null when loadData did not inflate anything, and then the default view is
        // returned.
        if (contentView != null) {
            return contentView;
        } else {
            return super.onCreateView(inflater, container, savedState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is released in onDestroy, not onDestroyView, so it outlives view
            // recreation.
            presenter.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (initialized) {
            onLazyDestroyView();
        }
        // Clearing contentView makes setUserVisibleHint ignore hint changes until a new view
        // exists.
        initialized = false;
        contentView = null;
    }

    /**
     * 懒加载模式下的onDestroyView
     */
    public void onLazyDestroyView() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        appContext = null;
        resumedName = null;
        activityName = null;
        // The child FragmentManager is not cleared here: the fragment library (1.2 and later) reads
        // it right after onDetach and gives the fragment a fresh one itself; a null one crashed the
        // detach.
    }

    /**
     * 懒加载 {@link #onPauseLazy}方法
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (initialized) {
            onPauseLazy();
        }
    }

    /**
     * 是懒加载{@link #onResumeLazy} 方法
     */
    @Override
    public void onResume() {
        super.onResume();
        // Example: the host MainActivity is stopped while MainActivity itself is on top (screen
        // off), so the names match and the hook is skipped; opening DetailActivity stops it with
        // different names, so onResumeLazy runs on return.
        if (resumedName != null && activityName != null) {
            if (!TextUtils.equals(resumedName, activityName)) {
                if (initialized) {
                    onResumeLazy();
                }
            }
        } else {
            if (initialized) {
                onResumeLazy();
            }
        }
    }

    /**
     * 懒加载了{@link #onVisible}的调用代理
     */
    @Override
    public final void onStart() {
        super.onStart();
        // The hint check keeps pager pages that are off-screen from getting onVisible when the
        // activity starts.
        if (initialized && !started && getUserVisibleHint()) {
            started = true;
            onVisible();
        }
    }

    public abstract void onVisible();


    /**
     * 懒加载了{@link #onInvisible}的调用代理
     */
    @Override
    public final void onStop() {
        super.onStop();
        // Records which activity covers this one, so the next onResume can compare it with
        // activityName.
        if ((ActivityUtils.getTopActivity() != null)) {
            resumedName = ActivityUtils.getTopActivity().getClass().getSimpleName();
        }
        // Same rule as onStart: only a page that is visible and was marked started gets
        // onInvisible.
        if (initialized && started && getUserVisibleHint()) {
            started = false;
            onInvisible();
        }
    }


    public abstract void onInvisible();

    public void onPauseLazy() {
    }


    /**
     * 如果是懒加载的模式，需要在切换的时候做实际self的事情
     *
     * @param isVisibleToUser 是不是需要显示为用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // First becoming visible with a placeholder in place: load now, then call onResumeLazy,
        // because onResume already ran before initialized was set; the block below then sends
        // onVisible.
        if (isVisibleToUser && !initialized && contentView != null) {
            initialized = true;
            loadData(savedState);
            onResumeLazy();
        }

        // Once loaded, each later hint change maps to onVisible or onInvisible and updates started
        // to match.
        if (initialized && contentView != null) {
            if (isVisibleToUser) {
                started = true;
                onVisible();
            } else {
                started = false;
                onInvisible();
            }
        }
    }

    /**
     * 下拉刷新开始时的回调
     */
    public void onPullRefresh() {
    }

    /**
     * 懒加载模式下的onResume
     */
    public void onResumeLazy() {
    }

    /**
     * 加载内容，懒加载模式下在首次可见时调用
     */
    public abstract void loadData(final Bundle savedInstanceState);


}
