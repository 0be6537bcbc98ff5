/*
 * Lists the experiences the user has already joined, as a paged vertical list inside a lazily
 * loaded fragment. loadData inflates the layout and wires the list. The lazy start, later resumes,
 * pull refresh and retry all ask the presenter for the first page, and load-more asks it for the
 * next. The presenter reports back through the ExpIngGoodsView callbacks: the first page replaces
 * the list, later pages are appended, and empty, loading, error and end states go to the status
 * view or adapter. The dataLoaded flag, set on the first successful page, is passed along with
 * each first-page request except a retry.
 */
package com.pribenix.taipinghuihui.ui.mall;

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
import com.pribenix.taipinghuihui.ui.mall.adapter.ExpIngAdapter;
import com.pribenix.taipinghuihui.ui.mall.bean.ExpIngGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.presenter.ExpIngPresenter;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.ui.mall.ExpIngGoodsView;

/**
 * 商城-体验师-已参与的体验 列表
 */

public class ExpHistoryFragment extends MvpLazyFragment<ExpIngGoodsView, ExpIngPresenter> implements ExpIngGoodsView {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.pfl_categories_refresh)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView mMultipleStatusView;
    /**
     * Stays false until appendExpIng runs once; the retry handler passes false regardless of this
     * value.
     */
    public boolean dataLoaded = false;

    @Override
    public ExpIngPresenter createPresenter() {
        return new ExpIngPresenter();
    }

    public ExpIngAdapter adapter;
    public View emptyView;

    @Override
    public void loadData(Bundle savedInstanceState) {
        inflateContent(R.layout.fragment_exp_list);
        initViews();
    }

    public final void initViews() {
        initRefreshLayout(mPtrClassicFrameLayout);

        adapter = new ExpIngAdapter(getActivity());
        // Load-more requests go straight to the presenter's next page; the presenter tracks the
        // page number.
        adapter.setOnLoadMoreListener(() -> presenter.loadNextPage());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 5));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onStartLazy() {
        presenter.loadFirstPage(dataLoaded);
    }

    // skips the first resume, which follows the initial lazy load
    public boolean wasVisible = false;

    @Override
    public void onResumeLazy() {
        if (wasVisible) {
            presenter.loadFirstPage(dataLoaded);
        }
        wasVisible = true;
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();

        presenter.loadFirstPage(dataLoaded);
    }

    @Override
    public void onStopLazy() {
    }

    @Override
    public void appendExpIng(ExpIngGoodsBean goodsBean) {
        dataLoaded = true;
        mPtrClassicFrameLayout.refreshComplete();
        mMultipleStatusView.showContentView();

        adapter.setNewData(goodsBean.getData());
        // If this page does not fill the screen, load-more is turned off so it cannot fire on a
        // short list.
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    @Override
    public void showEmpty() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_ex, null);
        }
        mMultipleStatusView.setEmptyView(emptyView);
    }

    @Override
    public void showExpIng(ExpIngGoodsBean goodsBean) {
        adapter.addData(goodsBean.getData());
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMore() {
        mMultipleStatusView.setOnRetryClickListener(view -> {
            presenter.loadFirstPage(false);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        mMultipleStatusView.showErrorDefault();
    }

    @Override
    public void showLoading() {
        mMultipleStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        mPtrClassicFrameLayout.refreshComplete();
    }

    @Override
    public void showNoMore() {
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }
}
