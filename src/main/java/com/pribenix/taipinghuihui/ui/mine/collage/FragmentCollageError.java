/*
 * Lists the user's failed group-buy orders a page at a time, and serves as the MineOrderDetailView
 * that CollageErrorPresenter reports to. It follows the same lifecycle as the other order tabs.
 * loadData builds the list, and onStartLazy, onPullRefresh and a flagged onResumeLazy request a
 * first page. showOrderDetail then fills the rows, showCancelledDetail adds later pages and
 * showLoading closes paging. Leaving the tab through the empty-state button or a row sets
 * needsRefresh, so the list reloads when the user comes back.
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
import com.pribenix.taipinghuihui.ui.mine.collage.presenter.CollageErrorPresenter;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.mine.collage.view.MineOrderDetailView;

public class FragmentCollageError extends MvpLazyFragment<MineOrderDetailView, CollageErrorPresenter> implements MineOrderDetailView {
    @BindView(R.id.multi_view)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.pcf_refresh)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.rv_collegeList)
    public RecyclerView mRecyclerView;

    public CollageErrorAdapter adapter;
    /**
     * Set to true by the first showOrderDetail and passed to every presenter refresh except the
     * retry button's.
     */
    public boolean dataLoaded = false;
    /**
     * Raised by clicks that open another activity, and consumed once in onResumeLazy.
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
        // Only a resume that follows such a click reloads. Resetting the flag afterwards keeps
        // ordinary resumes from fetching again.
        if (needsRefresh) {
            presenter.refresh(dataLoaded);
            needsRefresh = false;
        }
    }

    @Override
    public void loadData(Bundle data) {
        // This tab uses the same content layout as the other order tabs, so all of them rely on
        // the same view ids for binding.
        inflateContent(R.layout.fragment_collage_ing);
        initViews();
    }
    public View emptyView;
    @Override
    public void showEmpty() {
        // The empty view is created lazily once. Its button listener is replaced on each showEmpty
        // call.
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
        adapter = new CollageErrorAdapter();
        // Scrolling to the end of the list asks the presenter for the next page.
        adapter.setOnLoadMoreListener(() -> presenter.loadMore());
        // Opens the order detail for the clicked row. The forward flag comes from the adapter and
        // is passed through unchanged.
        adapter.setOnitemClickListener((order, forward) -> {
            MyCollageDetailActivity.start(getActivity(), order.getGroupSid(), order.getSpuSid(), forward);
            needsRefresh = true;
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 5));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Switches to the default error view. Retry always requests with false, whatever
        // dataLoaded holds.
        mMultipleStatusView.setOnRetryClickListener(view -> {
            presenter.refresh(false);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        mMultipleStatusView.showErrorDefault();
    }

    @Override
    public CollageErrorPresenter createPresenter() {
        return new CollageErrorPresenter();
    }

    @Override
    public void showCancelledDetail(MineOrderList list) {
        // Appends a further page to the existing rows and resets the load-more footer.
        adapter.addData(list.getData());
        adapter.loadMoreComplete();
    }

    @Override
    public void showOrderDetail(MineOrderList order) {
        dataLoaded = true;
        // Marks data as loaded, stops the pull indicator and shows content before the rows are
        // swapped in.
        mPtrClassicFrameLayout.refreshComplete();
        mMultipleStatusView.showContentView();
        adapter.setNewData(order.getData());
        // Evaluated against the freshly set rows to decide whether load-more stays enabled.
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    @Override
    public void showLoading() {
        // Finishes the current load-more, then ends paging through loadMoreEnd.
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }

}
