/*
 * Shows a ranking screen. The header shows the user's own figures (customer count, rank, month),
 * the list shows ranking rows, and the footer links to the goods and article ranking screens.
 * loadData sends two independent presenter requests: onMyGuest fills the header and onSucceed
 * fills the list. Both end the pull refresh, so whichever arrives first closes it. initView builds
 * the header and footer first because initRecyclerView adds them to the adapter, and the
 * presenter's first requests are in flight before the adapter exists.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.home.adapter.GuestSortAdapter;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestMyBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.ui.home.presenter.GuestSortPresenter;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

public class GuestSortActivity extends BaseCommActivity implements GuestSortPresenter.GuestSortListener {
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.multi_status_view)
    public MultipleStatusView multiStatusView;
    @BindView(R.id.refreshLayout)
    public PtrClassicFrameLayout refreshLayout;
    public View headerView, footerView;
    public GuestSortPresenter presenter;
    public GuestSortAdapter adapter;
    /**
     * Created with the activity and wrapped by the adapter; onSucceed clears and refills this same
     * list.
     */
    public List<GuestSortBean.DataBean> rankList = new ArrayList<>();
    /**
     * A footer hint that is shown only when the ranking list is empty.
     */
    public TextView emptyView;
    public TextView customersText;
    public TextView rankText;
    public TextView monthText;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuestSortActivity.class));
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_sort_guest;
    }

    public final void initRecyclerView() {
        adapter = new GuestSortAdapter(this, rankList);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    public final void initData() {
        multiStatusView.showLoading();
        presenter = new GuestSortPresenter();
        presenter.attach(this);
        loadData();
    }

    public final void initHeaderAndFooter() {
        headerView = LayoutInflater.from(this).inflate(R.layout.sort_guest_header, null);
        // The header button opens a fixed page in WebViewActivity, then records the click.
        headerView.findViewById(R.id.mMysqlBtn).setOnClickListener(v -> {
                    WebViewActivity.startWebView(this, "https://m.mallchannel.example/mall-channel/?specialId=159230004&from=singlemessage&isappinstalled=0#/", "");
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
        );
        customersText = headerView.findViewById(R.id.tvCustomers);
        rankText = headerView.findViewById(R.id.tvRank);

        footerView = LayoutInflater.from(this).inflate(R.layout.sort_guest_footer, null);
        // The history button is in the header layout, even though it is wired after the footer is
        // inflated.
        headerView.findViewById(R.id.btnGuestHistory).setOnClickListener(v -> {
                    GuestHistoryActivity.start(this);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
        );
        monthText = headerView.findViewById(R.id.tvMonth);
        emptyView = footerView.findViewById(R.id.tvHint);
        // The footer entries open the goods and article ranking screens.
        footerView.findViewById(R.id.ly_guest).setOnClickListener(v -> {
                    GuestGoodsSortActivity.start(this);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
        );
        footerView.findViewById(R.id.ly_article).setOnClickListener(v -> {
                    GuestArticleSortActivity.start(this);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
        );
    }

    public final void initRetry() {
        // Retry shows loading again and repeats both requests.
        multiStatusView.setOnRetryClickListener(v -> {
            multiStatusView.showLoading();
            loadData();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void initRefresh() {
        // Same refresh timings as the goods screen: at least 500 ms shown, 800 ms to close.
        refreshLayout.setLoadingMinTime(500);
        refreshLayout.setDurationToCloseHeader(800);
        LoadingView header = new LoadingView(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
    }

    public final void loadData() {
        GuestSortPresenter presenter = this.presenter;
        // Before initData creates the presenter, both requests are skipped.
        if (presenter != null) {
            presenter.loadMyGuest();
            this.presenter.loadSortList();
        }
    }

    @Override
    public void initView() {
        setPageTitle("获客排行榜");
        initHeaderAndFooter();
        initRefresh();
        initRetry();
        initData();
        initRecyclerView();
    }

    /**
     * A failure in either request closes the refresh and shows the content view rather than the
     * error view, so the retry listener is reached only if the error view is shown elsewhere.
     */
    @Override
    public void onFailed(String message) {
        ToastShow.show(message);
        refreshLayout.refreshComplete();
        multiStatusView.showContent();
    }

    @Override
    public void onMyGuest(GuestMyBean.DataBean myGuest) {
        refreshLayout.refreshComplete();
        // Appending "" turns each value into text before setText.
        customersText.setText(myGuest.getCustomers() + "");
        rankText.setText(myGuest.getRank() + "");
        // The month value comes before a fixed title suffix.
        monthText.setText(myGuest.getMonth() + "月获客排行榜");
    }

    @Override
    public void onSucceed(List<GuestSortBean.DataBean> data) {
        rankList.clear();
        rankList.addAll(data);
        adapter.notifyDataSetChanged();
        refreshLayout.refreshComplete();
        multiStatusView.showContent();
        // The empty hint reflects the latest result, so a refresh that returns rows hides it
        // again.
        if (rankList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
