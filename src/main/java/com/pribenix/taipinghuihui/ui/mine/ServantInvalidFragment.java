/*
 * Lists servants of status "Invalid" through ServantSettlePresenter, loading lazily: the first
 * page loads when the fragment starts being shown and nothing has loaded yet. Pull-to-refresh
 * reloads the first page, and reaching the list's end asks for the next page. The ServantView
 * methods drive the screen: appendServants replaces the rows, showServants appends rows,
 * hideLoading shows the empty text and showEmpty shows the error view with a retry. loadData must
 * run before these methods, since it creates the adapter they use.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment;
import com.pribenix.taipinghuihui.ui.mine.adapter.ServantAdapter;
import com.pribenix.taipinghuihui.ui.mine.bean.ServantBean;
import com.pribenix.taipinghuihui.ui.mine.presenter.ServantSettlePresenter;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.mine.coin.ServantView;

import java.util.List;

/**
 * Servant list for the "Invalid" status. The settlement fragment differs only in its status
 * string and its ServantAdapter argument.
 */
public class ServantInvalidFragment extends MvpLazyFragment<ServantView, ServantSettlePresenter> implements ServantView {


    @BindView(R.id.multiStateView)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.ptrFrameLayout)
    public PtrClassicFrameLayout mClassicFrameLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Set by appendServants and hideLoading but not by showEmpty, so after an error the next start
     * loads again.
     */
    public boolean dataLoaded;
    public ServantAdapter adapter;

    @Override
    public void onStartLazy() {
        if (!dataLoaded)
            presenter.loadFirstPage("Invalid", false);
    }

    @Override
    public void onStopLazy() {

    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        presenter.loadFirstPage("Invalid", true);
    }

    @Override
    public void loadData(Bundle paramBundle) {

        // Inflated before initView, which sets up mRecyclerView.
        inflateContent(R.layout.servant_fragment);

        initRefreshLayout(mClassicFrameLayout);
        initView();
    }

    @Override
    public void showLoading() {
        // Ends the running next-page load and marks it failed.
        adapter.loadMoreComplete();
        adapter.loadMoreFail();
    }

    @Override
    public void appendServants(List<ServantBean> list) {
        dataLoaded = true;
        mClassicFrameLayout.refreshComplete();
        mMultipleStatusView.showContentView();
        adapter.setNewData(list);
        // Turns load-more off when the first page does not fill the screen, so a short list does
        // not trigger loadNextPage.
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    @Override
    public void hideLoading() {
        dataLoaded = true;
        mClassicFrameLayout.refreshComplete();
        // An empty first page still counts as loaded, so a later start does not reload it.
        mMultipleStatusView.showEmptyText("\ue642", "你还没有相关订单");
    }

    public final void initView() {
        adapter = new ServantAdapter(1);
        adapter.setOnLoadMoreListener(() -> presenter.loadNextPage("Invalid"));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(6,6);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        this.mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        // Retry repeats the initial, non-refresh load for "Invalid".
        mMultipleStatusView.setOnRetryClickListener(v-> {
            presenter.loadFirstPage("Invalid",false);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        mClassicFrameLayout.refreshComplete();
        mMultipleStatusView.showErrorDefault();
    }

    @Override
    public void onRefresh() {
        adapter.loadMoreComplete();
        // No further pages: load-more ends for good until the list is replaced.
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMore() {
        mMultipleStatusView.showLoadingDefault();
    }

    @Override
    public ServantSettlePresenter createPresenter() {
        return new ServantSettlePresenter();
    }

    @Override
    public void showServants(List<ServantBean> list) {
        adapter.loadMoreComplete();
        // Adds the next page after the rows already shown, where appendServants replaces them.
        adapter.addData(list);
    }
}
