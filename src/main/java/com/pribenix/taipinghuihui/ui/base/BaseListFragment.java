/*
 * Fragment counterpart of BaseListActivity for paged lists. onCreateView builds the view once and
 * caches it in rootView; on that first pass it creates the adapter and presenter, sets up the
 * RecyclerView, requests the first load and wires pull-to-refresh. initViews runs on every call.
 * The first page arrives through loadData(List), which registers the load-more listener once, and
 * later pages through loadMoreData. Visibility hints can request a refresh when
 * needRefreshOnVisible is set.
 */
package com.pribenix.taipinghuihui.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.trello.rxlifecycle4.components.support.RxFragment;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import j.m0.b.a.adapter.OnLoadMoreListener;
import j.m0.b.a.drag.RefreshLayoutUtil;

import app.base.presenter.FragmentPresenter;
import app.util.LogUtils2;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class BaseListFragment<T> extends RxFragment {

    /**
     * Optional overlay for the loading, error and no-data states; the methods that use it do
     * nothing when it is absent.
     */
    @Nullable
    @BindView(R.id.empty_layout)
    public EmptyLayout mEmptyLayout;
    @Nullable
    @BindView(R.id.refreshable_view)
    public PtrClassicFrameLayout refreshableView;
    @BindView(R.id.list)
    public RecyclerView recyclerView;

    public FragmentPresenter presenter;
    /**
     * Cached root view; non-null means the one-time setup in onCreateView has already run.
     */
    public View rootView;
    public BaseQuickAdapter adapter;
    /**
     * Marked once the fragment has been visible with a view; onActivityCreated and
     * setUserVisibleHint set it.
     */
    public boolean hasLoaded = false;
    /**
     * Set to false in onViewBound to skip the load requested during the first view creation.
     */
    public boolean loadOnCreate = true;
    /**
     * When true, each visible hint that finds the presenter and adapter in place requests a
     * refresh load.
     */
    public boolean needRefreshOnVisible = false;
    public String emptyText = "暂无数据";
    public String emptyIcon = "\ue6c8";
    /**
     * One-shot latch: it is cleared once the load-more listener is registered.
     */
    public boolean canLoadMore = true;
    /**
     * Makes the setup use RecyclerViewHelper.initRecyclerViewV instead of initRecyclerView; it has
     * no effect when isCustomRecycler returns true.
     */
    public boolean useAlternateLayout;
    public boolean isGrid;


    /**
     * Returning 0 falls back to the shared fragment_list_only layout.
     */
    public abstract int getLayoutId();

    /**
     * Called on every onCreateView, including reuse of the cached view, and after the adapter and
     * presenter exist.
     */
    public abstract void initViews();

    public abstract BaseQuickAdapter createAdapter();

    public abstract FragmentPresenter createPresenter();

    /**
     * Runs right after the first binding and before the adapter and presenter exist; flags such as
     * loadOnCreate, isGrid or useAlternateLayout can be set here.
     */
    public void onViewBound() {

    }

    /**
     * Return true when the subclass sets up the RecyclerView itself; the helper setup is then
     * skipped.
     */
    public boolean isCustomRecycler() {
        return false;
    }

    public void finishRefresh() {
        if (refreshableView != null) {
            refreshableView.refreshComplete();
        }
    }

    /**
     * Only signals noMoreData to the adapter; the rows stay in place.
     */
    public void clearData() {
        if (adapter != null) {
            adapter.noMoreData();
        }
    }

    /**
     * Requests a load with the refresh flag set, the same as a pull.
     */
    public void refreshData() {
        if (presenter != null) {
            presenter.setLoading(true);
        }
    }

    public void hideEmptyLayout() {
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
        }
    }

    public void showNetError(EmptyLayout.OnRetryListener listener) {
        if (mEmptyLayout != null) {
            LogUtils2.logDebug("BaseListFragment:showNetError");
            mEmptyLayout.setEmptyStatus(2);
            mEmptyLayout.setRetryListener(listener);
            RefreshLayoutUtil.setRefreshEnabled(refreshableView, false);
        }
    }

    public void setEmptyContent(String text, String icon) {
        if (!TextUtils.isEmpty(text)) {
            this.emptyText = text;
        }

        if (!TextUtils.isEmpty(icon)) {
            this.emptyIcon = icon;
        }
    }

    /**
     * Has no null check, so it must not run before createPresenter.
     */
    public void loadData(boolean refresh) {
        presenter.setLoading(refresh);
    }

    public void showLoading() {
        LogUtils2.logDebug("BaseListFragment:showLoading");

        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(1);
            RefreshLayoutUtil.setRefreshEnabled(refreshableView, false);
        }
    }

    /**
     * Paging turns on for a first page of 2 or more items: 1 item leaves it off, while 2 items
     * register the listener and clear canLoadMore.
     */
    public void appendData(List<T> data) {
        if (adapter == null) {
            return;
        }
        adapter.updateItems(data);

        //加载更多逻辑
        if (canLoadMore && data.size() >= 2) {
            //固定的，不然每次加载都会会追加监听
            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                // The adapter calls this for each load-more request, and it calls
                // presenter.start().
                @Override
                public void onLoadMore() {
                    //加载更多
                    presenter.start();
                }
            });
            canLoadMore = false;
        }
    }


    public void hideLoading() {
        if (mEmptyLayout != null) {
            LogUtils2.logDebug("BaseListFragment:hideLoading");
            mEmptyLayout.hide();
            RefreshLayoutUtil.setRefreshEnabled(refreshableView, true);
        }
    }

    /**
     * Hook called by RetryClickListener; it does nothing by default.
     */
    public void onRetry() {

    }

    /**
     * If the fragment is already visible with a built view here, it is marked loaded, so a later
     * visible hint is not taken as the first one.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getUserVisibleHint() && rootView != null && !hasLoaded) {
            hasLoaded = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LogUtils2.logDebug("BaseListFragment onCreateView");
        // Only the first call builds the view. Later calls reuse rootView and skip the adapter,
        // presenter and refresh setup, so the list state survives view recreation.
        if (rootView == null) {

            int layoutId = getLayoutId() != 0 ? getLayoutId() : R.layout.fragment_list_only;
            // Inflated without a parent, and ButterKnife binds from this detached root.
            rootView = inflater.inflate(layoutId, null);
            ButterKnife.bind(this, rootView);

            onViewBound();

            adapter = createAdapter();
            presenter = createPresenter();
            if (!isCustomRecycler()) {
                if (useAlternateLayout) {
                    RecyclerViewHelper.initRecyclerViewV(getActivity(), recyclerView, isGrid, adapter);
                } else {
                    RecyclerViewHelper.initRecyclerView(getActivity(), recyclerView, isGrid, adapter);
                }
            }

            if (loadOnCreate) {
                loadData(false);
            }
            if (refreshableView != null) {
                refreshableView.setLoadingMinTime(500);
                refreshableView.setDurationToCloseHeader(800);
                LoadingView loadingView = new LoadingView(getActivity());
                refreshableView.setHeaderView(loadingView);
                refreshableView.addPtrUIHandler(loadingView);

                refreshableView.setPtrHandler(new PtrHandler() {
                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        loadData(true);
                    }
                });
            }

        }

        // A reused root may still be attached to the container of an earlier view; it is detached
        // because a view that has a parent cannot be added to another ViewGroup.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        initViews();
        return rootView;
    }

    /**
     * The overlay's click only reports to the tracking helper; it does not reload.
     */
    public void showNoData() {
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
     * The super call is made on both paths, including when the first-visible condition holds.
     * Refresh-on-visible still fires every time the fragment becomes visible once the presenter
     * and adapter exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The first-visible case needs isVisible() and a built view, so a hint that arrives before
        // onCreateView never sets hasLoaded.
        if (isVisibleToUser && isVisible() && rootView != null && !hasLoaded) {
            super.setUserVisibleHint(isVisibleToUser);
            hasLoaded = true;
        } else {
            super.setUserVisibleHint(isVisibleToUser);
        }
        if (isVisibleToUser && needRefreshOnVisible && presenter != null && adapter != null) {
            LogUtils2.logDebug("BaseListFragment:isVisibleToUser:确实调用了，在刷新");
            presenter.setLoading(true);
        }

    }

    /**
     * Null or empty data ends paging through noMoreData; a non-empty page is appended and
     * loadComplete is signalled.
     */
    public void setData(List<T> data) {
        if (data == null || data.size() == 0) {
            adapter.noMoreData();
        } else {
            adapter.addItems(data);
            adapter.loadComplete();
        }
    }

    /** First page from the presenters: replaces the rows (see appendData). */
    public void loadData(List<T> data) {
        appendData(data);
    }

    /** Next page from the presenters (see setData). */
    public void loadMoreData(List<T> data) {
        setData(data);
    }

    public void loadNoData() {
        showNoData();
    }

    /**
     * An empty list shows the adapter's empty view with the message rather than the EmptyLayout
     * overlay.
     */
    public void setListData(List<T> data, String emptyMessage, int emptyIcon) {
        if (data.size() == 0) {
            // The emptyIcon parameter is ignored.
            adapter.showEmptyView(emptyMessage);
        } else {
            adapter.addItems(data);
            adapter.loadComplete();
        }
    }

}
