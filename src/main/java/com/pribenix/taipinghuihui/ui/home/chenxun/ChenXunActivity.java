/*
 * Shows a pull-to-refresh news list for one lanmuId and carries a CircleLinkedList of read article
 * ids in through the Intent and back out as the activity result. initViews reads both extras,
 * builds the presenter and adapter around them and sets up the refresh header. A pull calls
 * loadData(true), which asks ChenXunPresenter to refresh. The presenter answers through the
 * NewsListView callbacks showData, showMore, showEmpty and showNoData. The adapter adds ids to the
 * same circleList as rows are tapped, so the list returned on back holds the updated read set.
 */
package com.pribenix.taipinghuihui.ui.home.chenxun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.CircleLinkedList;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import com.trello.rxlifecycle4.LifecycleTransformer;
import j.m0.b.a.adapter.OnLoadMoreListener;
import app.home.view.NewsListView;

import java.util.List;

public class ChenXunActivity extends BaseWithEmptyActivity implements NewsListView {

    public ChenXunPresenter presenter;
    public NewsMultiListAdapterChenXun adapter;
    /**
     * The same object is handed to the adapter, which adds tapped article ids to it, and it is put
     * back into the result when the screen is left.
     */
    public CircleLinkedList circleList;
    public int lanmuId;
    @BindView(R.id.empty_View)
    @Nullable
    public EmptyLayout mEmptyLayout;
    @BindView(R.id.refreshable_view)
    public PtrClassicFrameLayout refreshableView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_back)
    public TextView   tvBack;
    @BindView(R.id.tv_content)
    public TextView   tvContent;
    /**
     * Stays true until a load-more listener has been attached, so showData attaches one at most
     * once.
     */
    public boolean loadMorePending = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_chenxun;
    }

    @Override
    public void showEmpty() {
        // The presenter calls this when a refresh started with true completes or fails, so here it
        // only ends the header's refreshing state and shows no empty view.
        if (refreshableView != null) {
            refreshableView.refreshComplete();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> createHelper() {
        return bindToLifecycle();
    }

    @Override
    public void initViews() {
        Intent intent         = getIntent();
        circleList = (CircleLinkedList) intent.getSerializableExtra("circle_list_key");
        // Falls back to 133 when the caller put no lanmu_id extra.
        lanmuId=intent.getIntExtra("lanmu_id",133);
        presenter = new ChenXunPresenter(this);
        adapter = new NewsMultiListAdapterChenXun(this, circleList,lanmuId);
        tvContent.setText("个险晨讯");
        RecyclerViewHelper.initRecyclerView(this, recyclerView, true, adapter);

        // The header stays for at least 500 ms and takes 800 ms to close, so a very fast response
        // still shows the LoadingView.
        refreshableView.setLoadingMinTime(500);
        refreshableView.setDurationToCloseHeader(800);
        LoadingView loadingView = new LoadingView(this);
        refreshableView.setHeaderView(loadingView);
        refreshableView.addPtrUIHandler(loadingView);
        refreshableView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the library's default check finds the list cannot
                // scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Passing true makes the presenter call showEmpty on completion or error, which is
                // what closes the header.
                loadData(true);
            }
        });
    }

    @Override
    public void loadData(boolean isFirstRefresh) {
        presenter.refreshNews(isFirstRefresh);
    }

    @OnClick(R.id.tv_back)
    public void chenXunBack(View view) {
        // Result code 33 with the circle list hands the read ids back to the starter, which used
        // request code 18; onBackPressed returns the same result.
        Intent intent = new Intent();
        intent.putExtra("result_circle_key", circleList);
        setResult(33, intent);
        finish();
    }

    @Override
    public void showData(List<NewsMultiItem> newsList) {
        adapter.setNewData(newsList);
        // 首次返回满8条时才开启加载更多，且只设置一次
        if (newsList.size() >= 8 && loadMorePending) {
            // If the first list has fewer than 8 items, loadMorePending stays true and a later
            // refresh returning 8 or more attaches the listener then.
            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    presenter.loadMore();
                }
            });
            loadMorePending = false;
        }
    }


    @Override
    public void showMore(List<NewsMultiItem> newsList) {
        // Ends the adapter's loading-more state, then appends the new page after the existing
        // items.
        adapter.loadComplete();
        adapter.addData(newsList);
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("result_circle_key", circleList);
        setResult(33, intent);
        super.onBackPressed();
    }

    @Override
    public void showNoData() {
        // Reached when a load-more request fails; the adapter switches to its no-more-data state.
        adapter.noMoreData();
    }

    public static void start(Context context, CircleLinkedList circleList,int lanmuId) {
        Intent intent = new Intent(context, ChenXunActivity.class);
        intent.putExtra("circle_list_key", circleList);
        intent.putExtra("lanmu_id",lanmuId);
        ((Activity) context).startActivityForResult(intent, 18);
    }


}
