/*
 * Abstract base for news list fragments that caches its inflated root view, shows a loading or
 * error overlay and loads data lazily, once. The first loadData(false) happens in
 * onActivityCreated when the fragment is already the visible page, or later in setUserVisibleHint
 * when a pager makes it visible; isDataLoaded lets only whichever comes first load. The overlay
 * methods switch pull-to-refresh off while loading or showing an error, and dismissLoading
 * switches it back on.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.trello.rxlifecycle4.components.support.RxFragment;
import com.pribenix.taipinghuihui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import j.m0.b.a.drag.RefreshLayoutUtil;
import app.home.view.LoadView;
import app.util.LogUtils2;

public abstract class BaseNewsFragment extends RxFragment implements LoadView {

    @Nullable
    @BindView(R.id.news_empty_layout) public EmptyLayout mEmptyLayout;

    /**
     * A required binding, unlike the empty layout; the overlay methods pass it to
     * RefreshLayoutUtil.
     */
    @BindView(R.id.refreshable_view) public PtrClassicFrameLayout refreshableView;

    public View rootView;

    /**
     * 是否创建Fragment加载数据
     */
    public boolean isDataLoaded = false;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void loadData(boolean shouldHideViews);

    @Override
    public void setOnRetryListener(final EmptyLayout.OnRetryListener listener) {
        if (mEmptyLayout != null) {
            LogUtils2.logDebug("showNetError");
            mEmptyLayout.setEmptyStatus(2);
            mEmptyLayout.setRetryListener(listener);
            RefreshLayoutUtil.setRefreshEnabled(refreshableView, false);
        }
    }

    @Override
    public void showLoading() {
        LogUtils2.logDebug("showLoading");
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(1);
            RefreshLayoutUtil.setRefreshEnabled(refreshableView, false);
        }
    }



    @Override
    public void dismissLoading() {
        if (mEmptyLayout != null) {
            LogUtils2.logDebug("hideLoading");
            mEmptyLayout.hide();
            RefreshLayoutUtil.setRefreshEnabled(refreshableView, true);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the visibility hint arrived before the view existed and so could
        // not trigger the load.
        if (getUserVisibleHint() && rootView != null && !isDataLoaded) {
            isDataLoaded = true;
            loadData(false);
            LogUtils2.logDebug("onActivityCreated");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated, bound and initialised only once and reused when the view is
        // recreated; it is first detached from any old parent because a view can have only one
        // parent.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 当ViewPager嵌套Fragment时候调用的方法，判断是当前可见时；
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call is made on both paths, including when the first load happens here.
        if (isVisibleToUser && isVisible() && rootView != null && !isDataLoaded) {
            super.setUserVisibleHint(isVisibleToUser);
            isDataLoaded = true;
            loadData(false);
            LogUtils2.logDebug("setUserVisibleHint");
        } else {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }
}
