/*
 * Shows a paged list of the user's group-buy orders with pull-to-refresh, and serves as the
 * MineOrderListView that CollageEndPresenter reports to. loadData inflates the shared list layout
 * and wires the adapter. onStartLazy, onPullRefresh and a flagged onResumeLazy each ask the
 * presenter for a fresh first page. showOrder replaces the rows, showCancelledOrder appends the
 * next page and showLoading closes load-more. Clicks that open another screen set needsRefresh, so
 * returning to this tab reloads the list.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;
import com.pribenix.taipinghuihui.ui.mine.collage.presenter.CollageEndPresenter;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.mine.collage.view.MineOrderListView;

public class FragmentCollageEnd extends MvpLazyFragment<MineOrderListView,CollageEndPresenter> implements MineOrderListView {
    @BindView(R.id.multi_view)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.pcf_refresh)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.rv_collegeList)
    public RecyclerView mRecyclerView;

    public CollageEndAdapter adapter;
    /**
     * Becomes true in showOrder and never goes back to false. Every refresh passes it to the
     * presenter except the retry button, which always passes false.
     */
    public boolean dataLoaded = false;
    /**
     * Set by any click that leaves this tab, so the next onResumeLazy reloads once.
     */
    public boolean needsRefresh = false;

    @Override
    public void onStartLazy() {
        presenter.refresh(dataLoaded);
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        presenter.refresh(dataLoaded);
    }

    @Override
    public void onStopLazy() {

    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // The flag is cleared right after the reload is requested, so later resumes without a new
        // click do not fetch again.
        if (needsRefresh) {
            presenter.refresh(dataLoaded);
            needsRefresh = false;
        }
    }

    @Override
    public void loadData(Bundle data) {
        inflateContent(R.layout.fragment_collage_ing);
        // initViews dereferences the refresh layout and RecyclerView, so it must run after the
        // content layout is inflated.
        initViews();
    }
    public View emptyView;
    @Override
    public void showEmpty() {
        // The empty view is inflated only once and then reused. The button listener is set again
        // on every call, replacing the previous one.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_collage, null);
        }
        emptyView.findViewById(R.id.btn_do_collage)
                .setOnClickListener(view -> {
                    CollageListNewActivity.launch(getActivity());
                    needsRefresh = true;
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                });

        mMultipleStatusView.showEmptyView(emptyView, MultipleStatusView.MATCH_PARENT_PARAMS);
    }

    public final void initViews() {
        initRefreshLayout(mPtrClassicFrameLayout);
        adapter = new CollageEndAdapter();
        // Load-more requests from the adapter are forwarded straight to the presenter.
        adapter.setOnLoadMoreListener(() -> presenter.loadMore());
        // A row click opens the detail screen with the row's group id and spu id, plus the forward
        // flag the adapter supplies.
        adapter.setOnitemClickListener((order, forward) -> {
            MyCollageDetailActivity.start(getActivity(), order.getGroupSid(),
                    order.getSpuSid(),
                    forward);
            needsRefresh = true;
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 5));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Shows the default error state and arms its retry button. Retry asks for a first page
        // with false instead of dataLoaded.
        mMultipleStatusView.setOnRetryClickListener(view -> {
            presenter.refresh(false);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        mMultipleStatusView.showErrorDefault();
    }

    @Override
    public CollageEndPresenter createPresenter() {
        return new CollageEndPresenter();
    }

    @Override
    public void showOrder(MineOrderList order) {
        dataLoaded = true;
        // For a first page, stops the pull-to-refresh indicator, switches the status view to
        // content and replaces the rows rather than appending.
        mPtrClassicFrameLayout.refreshComplete();
        mMultipleStatusView.showContentView();
        adapter.setNewData(order.getData());
        // Runs after setNewData, so the adapter checks the new rows against the RecyclerView when
        // it decides whether load-more stays on.
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    @Override
    public void showCancelledOrder(MineOrderList orders) {
        // Later pages are appended to the current rows, and the load-more footer returns to idle.
        adapter.addData(orders.getData());
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoading() {
        // Completes any pending load-more and then calls loadMoreEnd, so the footer shows that
        // paging has stopped.
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }
}
