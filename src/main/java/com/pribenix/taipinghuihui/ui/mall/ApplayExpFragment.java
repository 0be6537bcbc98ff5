/*
 * Shows a paged list of CanExpGoodsBean entries as a lazily loaded page driven by ExpPresenter.
 * loadData inflates the layout and wires the list. onStartLazy, pull-to-refresh and every resume
 * after the first ask the presenter for the first page, and reaching the list's end asks for the
 * next one. The presenter answers through the CanExpGoodsView callbacks: appendCanExp replaces the
 * list with a first page, showCanExp appends a later page, and showNoMore ends paging.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment;
import com.pribenix.taipinghuihui.ui.mall.adapter.AplayExpAdapter;
import com.pribenix.taipinghuihui.ui.mall.bean.CanExpGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.presenter.ExpPresenter;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.ui.mall.CanExpGoodsView;

public class ApplayExpFragment extends MvpLazyFragment<CanExpGoodsView, ExpPresenter> implements CanExpGoodsView {
    @BindView(R.id.ll_explain)
    public LinearLayout llExplain;
    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.iv_tu_cao)
    public ImageView ivTuCao;
    @BindView(R.id.iv_question)
    public ImageView ivQuestion;

    public AplayExpAdapter adapter;

    /**
     * Set once appendCanExp has shown a first page. It is passed to loadFirstPage on start, on
     * refresh and on later resumes.
     */
    public boolean dataLoaded = false;
    /**
     * Lets the first onResumeLazy pass without a reload. Every later resume refreshes the first
     * page.
     */
    public boolean resumedOnce = false;

    @Override
    public void showEmpty() {
        // Inflates the empty layout once and reuses it on later calls.
        if (emptyView == null)
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_view, null);
        mMultipleStatusView.setEmptyView(emptyView);
    }

    public View emptyView;

    @Override
    public void showLoading() {
        mMultipleStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation.
        mPtrClassicFrameLayout.refreshComplete();
    }

    @Override
    public void loadData(Bundle savedInstance) {
        inflateContent(R.layout.fragment_applay_exp);
        initViews();
    }

    private void initViews() {
        initRefreshLayout(mPtrClassicFrameLayout);
        adapter = new AplayExpAdapter(getActivity());
        // Reaching the adapter's load-more point requests the next page. The answer arrives in
        // showCanExp or showNoMore.
        adapter.setOnLoadMoreListener(() -> presenter.loadNextPage());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0,5));
        mRecyclerView.setAdapter(adapter);

        ivTuCao.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                // Both icons open pages from the app config in the in-app web view. This one uses
                // the web base URL, and the one below uses the static base URL.
                WebViewActivity.startWebView(getActivity(), TaipingApplication.getInstance().getAppConfig().getWebBaseUrl()+"reward/#/index","");
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });

        ivQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                WebViewActivity.startWebView(getActivity(), TaipingApplication.getInstance().getAppConfig().getStaticBaseUrl()+"expensive-compensation/","");
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public void onStartLazy() {
        presenter.loadFirstPage(dataLoaded);
    }

    @Override
    public void onStopLazy() {

    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        presenter.loadFirstPage(dataLoaded);
    }

    @Override
    public void onLoadMore() {
        // Shows the default error state. Its retry reloads the first page with false, the value
        // used before any data has arrived.
        mMultipleStatusView.setOnRetryClickListener(v -> {
            presenter.loadFirstPage(false);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        mMultipleStatusView.showErrorDefault();
    }

    @Override
    public void onResumeLazy() {
        if (resumedOnce) {
            presenter.loadFirstPage(dataLoaded);
        }
        resumedOnce = true;
    }

    @Override
    public ExpPresenter createPresenter() {
        return new ExpPresenter();
    }

    @Override
    public void showCanExp(CanExpGoodsBean expIngGoodsBean) {
        // Appends a later page and tells the adapter the load finished so it can request another.
        adapter.addData(expIngGoodsBean.getData());
        adapter.loadMoreComplete();
    }

    @Override
    public void showNoMore() {
        adapter.loadMoreComplete();
        // Completes the pending load, then marks the end of the list.
        adapter.loadMoreEnd();
    }

    @Override
    public void appendCanExp(CanExpGoodsBean canExpGoodsBean) {
        dataLoaded = true;
        // A first page ends any refresh animation, swaps the status view to content and replaces
        // the list. disableLoadMoreIfNotFullPage lets the adapter switch load-more off when the
        // page does not fill the RecyclerView.
        mPtrClassicFrameLayout.refreshComplete();
        mMultipleStatusView.showContentView();
        adapter.setNewData(canExpGoodsBean.getData());
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }


}
