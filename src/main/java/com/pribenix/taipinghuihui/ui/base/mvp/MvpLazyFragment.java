/*
 * Deprecated lazy-loading MVP base fragment that defers loadData until the page is first visible
 * and links a presenter to itself as the view. It adds a second sense of visibility: userVisible
 * drives onUserShow and onUserHide, which fire when the page is the visible page and the fragment
 * is resumed. Lifecycle callbacks and setUserVisibleHint feed onStartLazy/onStopLazy and
 * onResumeLazy/onPauseLazy, gated by initialized and started. viewAttached lets setUserVisibleHint
 * change userVisible only after onCreateView has returned content. The fragment also offers
 * setContentView and initRefreshLayout, which wires a pull-to-refresh layout to onPullRefresh.
 */
package com.pribenix.taipinghuihui.ui.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.trello.rxlifecycle4.components.support.RxFragment;
import com.pribenix.taipinghuihui.view.loading.LoadingView;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import app.base.weakref.WeakRefHolder;

/**
 * Mvp架构下的支持懒加载的Fragment基类<br/>
 * 待懒加载的内容会在{@link #loadData} 方法里加载，加载时的状态保存在{@link #savedState}，如果之前没有加载{@link #initialized}则会去加载<br/>
 */
@Deprecated
public abstract class MvpLazyFragment<V, T extends WeakRefHolder<V>> extends RxFragment {

    /**
     * Set once loadData has run for the view, and reset in onDestroyView so the next view loads
     * again.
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
     * True between an onStartLazy and its matching onStopLazy, so the start and stop hooks are not
     * sent twice from onStart or onStop.
     */
    public boolean started = false;
    /**
     * Set when onCreateView returns real content; setUserVisibleHint changes userVisible only when
     * this is true.
     */
    public boolean viewAttached = false;
    /**
     * Last value passed to updateUserVisible; the checks against it keep onUserShow and onUserHide
     * from repeating.
     */
    public boolean userVisible = false;
    /**
     * 是否需要延迟加载
     */
    public boolean lazyLoad = true;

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
            // A "lazyload" argument overrides the default; false means loadData runs during
            // onCreateView.
            lazyLoad = bundle.getBoolean("lazyload", lazyLoad);
        }
        if (lazyLoad) {
            // Already visible on first creation: load directly, with contentView still null, so an
            // inflateContent call inside loadData fills contentView itself.
            if (getUserVisibleHint() && !initialized) {
                this.savedState = savedState;
                loadData(savedState);
                initialized = true;
            } else {
                // Not yet visible, or already loaded: an empty full-size placeholder is returned,
                // and setUserVisibleHint loads into it later.
                lazyContainer = new FrameLayout(appContext);
                lazyContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                contentView = lazyContainer;
            }
        } else {
            loadData(savedState);
            initialized = true;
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
        // getActivity() is dereferenced without a check, so this assumes the fragment is attached
        // when onCreate runs.
        appContext = getActivity().getApplicationContext();
        presenter = createPresenter();
        if (presenter != null) {
            // Unchecked cast under erasure: a subclass not implementing V fails only when the
            // presenter uses the view.
            presenter.set((V) this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        this.inflater = inflater;
        this.container = container;
        prepareView(savedState);
        if (contentView != null) {
            viewAttached = true;
            // Replays the current hint so a page that is visible at creation gets onStartLazy and
            // onUserShow. On the direct-load path initialized is already true, so no second
            // loadData happens.
            if (getUserVisibleHint()) {
                setUserVisibleHint(true);
            }
            return contentView;
        } else {
            return super.onCreateView(inflater, container, savedState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Released in onDestroy, so the presenter survives view recreation.
            presenter.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (initialized) {
            onLazyDestroyView();
        }
        // Only initialized is reset here; contentView and viewAttached keep their values from the
        // old view.
        initialized = false;
    }

    /**
     * 懒加载模式下的onDestroyView
     */
    public void onLazyDestroyView() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The child FragmentManager is not cleared here: the fragment library (1.2 and later) reads
        // it right after onDetach and gives the fragment a fresh one itself; a null one crashed the
        // detach (a channel page dropped by its pager).
    }

    /**
     * 懒加载 {@link #onPauseLazy}方法
     */
    @Override
    public void onPause() {
        super.onPause();
        if (initialized) {
            onPauseLazy();
        }
        // Example: the visible pager page loses focus when another activity opens, so onPause
        // sends onUserHide; returning calls onResume, which sends onUserShow because userVisible
        // is false.
        if (getUserVisibleHint() && userVisible) {
            updateUserVisible(false);
        }
    }

    /**
     * 是懒加载{@link #onResumeLazy} 方法
     */
    @Override
    public void onResume() {
        super.onResume();
        // The hook fires only after loadData, so subclasses never see a resume for content that is
        // not loaded.
        if (initialized) {
            onResumeLazy();
        }
        if (getUserVisibleHint() && !userVisible) {
            updateUserVisible(true);
        }
    }

    /**
     * 懒加载了{@link #onStartLazy}的调用代理
     */
    @Override
    public void onStart() {
        super.onStart();
        // The hint check keeps off-screen pages from getting onStartLazy when the activity starts.
        if (initialized && !started && getUserVisibleHint()) {
            started = true;
            onStartLazy();
        }
    }

    /**
     * 懒加载了{@link #onStopLazy}的调用代理
     */
    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart: only a visible page that was marked started gets onStopLazy.
        if (initialized && started && getUserVisibleHint()) {
            started = false;
            onStopLazy();
        }
    }

    /**
     * 如果是懒加载的模式，需要在切换的时候做实际self的事情
     *
     * @param isVisibleToUser 是不是需要显示为用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // First visible with a placeholder present: load, then call onResumeLazy, because onResume
        // ran before initialized was true; the next block adds onStartLazy.
        if (isVisibleToUser && !initialized && contentView != null) {
            initialized = true;
            loadData(savedState);
            onResumeLazy();
        }

        // After loading, each hint change toggles started and sends the matching start or stop
        // hook.
        if (initialized && contentView != null) {
            if (isVisibleToUser) {
                started = true;
                onStartLazy();
            } else {
                started = false;
                onStopLazy();
            }
        }

        // Before the view exists, onCreateView replays the hint itself. The userVisible checks
        // make two calls with true produce a single onUserShow.
        if (viewAttached) {
            if (!userVisible && isVisibleToUser) {
                updateUserVisible(true);
            } else if (userVisible && !isVisibleToUser) {
                updateUserVisible(false);
            }
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    //////////////////////////////////////////////////////给子类重写的方法///////////////////////////////////////////////

    /**
     * 下拉刷新开始时的回调
     */
    public void onPullRefresh() {
    }

    /**
     * 懒加载的onResume
     */
    public void onResumeLazy() {
    }

    /**
     * 懒加载的onStop
     */
    public void onStopLazy() {
    }

    /**
     * 懒加载的onStart
     */
    public void onStartLazy() {
    }

    /**
     * 懒加载的onPause
     */
    public void onPauseLazy() {
    }

    /**
     * 加载内容，懒加载模式下在首次可见时调用
     */
    public abstract void loadData(final Bundle savedInstanceState);

    public void onUserShow() {
    }

    public void onUserHide() {
    }

    //////////////////////////////////////////////////////end///////////////////////////////////////////////

    /**
     * 返回全局的appContext
     */
    public Context getAppContext() {
        return appContext;
    }


    /**
     * 填充内容的view
     */
    public void inflateContent(int rid) {
        // The same rule as inflateContent: a parented placeholder means the view goes into
        // lazyContainer, and otherwise it becomes contentView.
        if (lazyLoad && contentView != null && contentView.getParent() != null) {
            lazyContainer.removeAllViews();
            View contentView = inflater.inflate(rid, lazyContainer, false);
            ButterKnife.bind(this, contentView);
            lazyContainer.addView(contentView);
        } else {
            contentView = inflater.inflate(rid, container, false);
            ButterKnife.bind(this, contentView);
        }
    }

    public void setContentView(View root) {
        // The same rule as inflateContent: in the lazy path the placeholder stays contentView and
        // the new root goes inside it.
        if (lazyLoad && contentView != null && contentView.getParent() != null) {
            lazyContainer.removeAllViews();
            ButterKnife.bind(this, root);
            lazyContainer.addView(root);
        } else {
            contentView = root;
            ButterKnife.bind(this, root);
        }
    }

    /**
     * userVisible changes only here, so every onUserShow and onUserHide call matches its value.
     */
    public final void updateUserVisible(boolean visibleToUser) {
        userVisible = visibleToUser;
        if (visibleToUser) {
            onUserShow();
        } else {
            onUserHide();
        }
    }

    //////////////////////////////刷新相关///////////////////////////////////////////////
    public void initRefreshLayout(final PtrClassicFrameLayout refreshLayout) {
        // The LoadingView is both the header and a UI handler, so it follows the pull and refresh
        // states.
        LoadingView loadingView = new LoadingView(getContext());
        refreshLayout.setHeaderView(loadingView);
        refreshLayout.addPtrUIHandler(loadingView);
        // Keeps horizontal swipes, such as paging, from starting a pull.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the content cannot scroll further up, that is, when it
                // is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Starting a refresh calls the onPullRefresh hook on this fragment.
                onPullRefresh();
            }
        });
    }

}
