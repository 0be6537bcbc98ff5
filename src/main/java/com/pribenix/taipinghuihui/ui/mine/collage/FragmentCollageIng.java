/*
 * Lists the user's in-progress group-buy orders in pages, and serves as the MineOrderStatusView
 * that CollageIngPresenter reports to. loadData builds the list once. onStartLazy, onPullRefresh
 * and a flagged onResumeLazy fetch a first page. showStatus replaces the rows, showStatusChange
 * appends more and showLoading closes paging. Unlike the other tabs, its adapter holds timers,
 * which onDestroy cancels. Leaving through a row or the empty-state button sets needsRefresh, so
 * the list reloads on return.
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
import com.pribenix.taipinghuihui.ui.mine.collage.presenter.CollageIngPresenter;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.mine.collage.view.MineOrderStatusView;

public class FragmentCollageIng extends MvpLazyFragment<MineOrderStatusView, CollageIngPresenter> implements MineOrderStatusView {
    @BindView(R.id.multi_view)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.pcf_refresh)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.rv_collegeList)
    public RecyclerView mRecyclerView;

    public CollageIngAdapter adapter;
    /**
     * Set to true once showStatus has delivered a first page. Every refresh except the retry
     * button passes it to the presenter.
     */
    public boolean dataLoaded = false;
    /**
     * Set by clicks that leave the tab, and cleared by the reload it triggers in onResumeLazy.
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
        // Only a resume after such a click refetches. The flag is reset so a second resume does
        // not.
        if (needsRefresh) {
            presenter.refresh(dataLoaded);
            needsRefresh = false;
        }
    }

    @Override
    public void loadData(Bundle data) {
        inflateContent(R.layout.fragment_collage_ing);
        // Inflation comes first because initViews uses the refresh layout and RecyclerView fields
        // immediately.
        initViews();
    }
    public View emptyView;
    @Override
    public void showEmpty() {
        // The view is built once and kept. The button listener is reassigned on every call.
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
        adapter = new CollageIngAdapter();
        // The adapter's load-more trigger goes directly to the presenter's next-page request.
        adapter.setOnLoadMoreListener(() -> presenter.loadMore());
        // A row click starts the detail screen with the row's group and spu ids and the forward
        // flag. needsRefresh makes this list reload when the user comes back.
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
        // Puts the status view into its default error state. Retry requests with false rather than
        // dataLoaded.
        mMultipleStatusView.setOnRetryClickListener(view -> {
            presenter.refresh(false);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        mMultipleStatusView.showErrorDefault();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is assigned only in initViews, so this call expects loadData to have run. It
        // stops the adapter's timers along with the fragment.
        adapter.cancelTimers();
    }

    @Override
    public CollageIngPresenter createPresenter() {
        return new CollageIngPresenter();
    }

    @Override
    public void showStatusChange(MineOrderList list) {
        // Adds a following page to the current rows and returns the load-more footer to idle.
        adapter.addData(list.getData());
        adapter.loadMoreComplete();
    }

    @Override
    public void showStatus(MineOrderList status) {
        dataLoaded = true;
        // For a first page, ends the pull indicator, shows content and replaces all rows.
        mPtrClassicFrameLayout.refreshComplete();
        mMultipleStatusView.showContentView();
        adapter.setNewData(status.getData());
        // Uses the rows just set to decide whether load-more remains enabled.
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    @Override
    public void showLoading() {
        // Completes load-more and then ends it, which stops further paging.
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }

}
