/*
 * Shows a paged history list, loaded 10 rows at a time through GuestHistoryPresenter. The
 * adapter's load-more callback asks for the next page, and onRank appends each result and advances
 * the page counter. initView builds the header, wires retry, creates the presenter and sends the
 * first request, then builds the RecyclerView. That order matters because initRecyclerView passes
 * the presenter and the header to the adapter.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.home.adapter.GuestHistoryAdapter;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestHistoryBean;
import com.pribenix.taipinghuihui.ui.home.presenter.GuestHistoryPresenter;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class GuestHistoryActivity extends BaseCommActivity implements GuestHistoryPresenter.OnHistoryRank, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.multi_status_view)
    public MultipleStatusView multiStatusView;
    public GuestHistoryAdapter adapter;
    public View headerView;
    /**
     * The next page to request, starting at 1. It advances only in onRank, so after a failure the
     * same page is requested again.
     */
    public int page = 1;
    public List<GuestHistoryBean.DataBean> historyList;
    public GuestHistoryPresenter presenter;
    /**
     * When true, the next onRank clears the list before appending, then resets the flag.
     */
    public boolean loadFlag;


    public static void start(Context context) {
        context.startActivity(new Intent(context, GuestHistoryActivity.class));
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_history_guest;
    }

    public final void initRecyclerView() {
        historyList = new ArrayList<>();
        // The adapter wraps historyList, which onRank then fills in place.
        adapter = new GuestHistoryAdapter(recycler, this, historyList);
        adapter.setPresenter(presenter);
        adapter.addHeaderView(headerView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Ties the scroll-to-end load-more trigger to onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recycler);
    }

    /**
     * Retry also calls this, so each retry creates and attaches a new presenter and requests the
     * current page.
     */
    public final void initData() {
        multiStatusView.showLoading();
        presenter = new GuestHistoryPresenter();
        presenter.attach(this);
        loadData();
    }

    public final void initHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout.history_guest_header, null);
        headerView.findViewById(R.id.mMysqlBtn).setOnClickListener(v -> {
                    WebViewActivity.startWebView(this, "https://m.mallchannel.example/mall-channel/?specialId=159230004&from=singlemessage&isappinstalled=0#/", "");
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
        );
    }

    public final void initRetry() {
        multiStatusView.setOnRetryClickListener(v -> {
            initData();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void loadData() {
        // If initData has not run yet, presenter is null and the request is skipped.
        GuestHistoryPresenter presenter = this.presenter;
        if (presenter != null) {
            // The page size of 10 matches the size check in onRank.
            presenter.loadHistory(page, 10);
        }
    }

    @Override
    public void initView() {
        setPageTitle("商品获客");
        initHeader();
        initRetry();
        initData();
        initRecyclerView();
    }

    @Override
    public void onFailed(String message) {
        // Ends the load-more spinner and shows the content view, not the error view, so rows
        // already loaded stay visible; page is not advanced.
        ToastShow.show(message);
        adapter.loadMoreComplete();
        multiStatusView.showContent();
    }

    @Override
    public void onLoadMoreRequested() {
        loadData();
    }

    @Override
    public void onRank(List<GuestHistoryBean.DataBean> list) {
        if (loadFlag) {
            historyList.clear();
            loadFlag = false;
        }
        historyList.addAll(list);
        page += 1;
        // A short page ends paging. With results of 10, 10 and 4, pages 1 to 3 are fetched, page
        // becomes 4 and no further request is made. If the last page is exactly 10, one more
        // request follows before paging ends.
        if (list.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
        multiStatusView.showContent();

    }
}
