/*
 * Shows a paged list of customers with pull-to-refresh and load-more. The presenter fetches the
 * page for pageIndex and answers through loadSuc or loadFailed. Load-more increments pageIndex
 * before asking, and refresh resets it to 1 while remembering the old value so a failed refresh
 * can restore it. Page 1 results replace the list, later pages append, and a page shorter than
 * pageSize ends load-more. The status view switches between loading, content and empty.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.Pagination;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.GuestManagerListAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.BoughtCustomerBean;
import com.pribenix.taipinghuihui.ui.minenew.presenter.GuestManagerPresenter;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.system.DensityUtil;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

public class GuestManagerListActivity extends BaseCommActivity implements GuestManagerPresenter.GuestDataListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;

    @BindView(R.id.refreshable_view)
    public PtrClassicFrameLayout refreshableView;


    @BindView(R.id.guest_list_view)
    public RecyclerView guestListView;

    @BindString(R.string.guest_manager)
    public String title;


    /**
     * pageSize starts at 10 and is replaced by the server's value in callPage; pageIndex is the
     * page being requested, counting from 1.
     */
    public int pageSize = 10;
    public int pageIndex = 1;
    /**
     * Page index saved at the start of a refresh, put back if the page-1 request fails.
     */
    private int lastPageIndex = 1;
    public GuestManagerListAdapter adapter;
    /**
     * Shared with the adapter, which displays this same list, so changes here need
     * notifyDataSetChanged.
     */
    public List<BoughtCustomerBean> customers = new ArrayList<>();
    public GuestManagerPresenter presenter;

    /**
     * 启动入口
     */
    public static void launch(Context context) {
        Intent starter = new Intent(context, GuestManagerListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreateExtra() {
        DensityUtil.adaptDensity(this, getApplication());
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_guest_manager_list;
    }

    /**
     * 设置列表适配器
     */
    public final void setupAdapter() {
        adapter = new GuestManagerListAdapter(this, customers);
        // Scrolling guestListView to its end triggers onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, guestListView);
        // 1.需要指定一个布局管理器  线性  网格   瀑布
        guestListView.setLayoutManager(new LinearLayoutManager(this));
        // 2.添加适配器
        guestListView.setAdapter(adapter);

    }

    /**
     * 设置刷新变量
     */
    public final void setupRefresh() {


        refreshableView.setLoadingMinTime(500);
        refreshableView.setDurationToCloseHeader(800);
        final LoadingView header = new LoadingView(this);
        refreshableView.setHeaderView(header);
        refreshableView.addPtrUIHandler(header);
        // checkCanDoRefresh allows a pull only while the list content is at its top.
        refreshableView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Remembers the current index before jumping back to page 1.
                lastPageIndex = pageIndex;
                pageIndex = 1;
                loadData();
            }
        });
    }

    /**
     * 加载数据
     */
    public final void loadData() {


        presenter.loadCustomers( pageIndex);
    }

    @Override
    public void callPage(Pagination pagination) {
        // Keeps pageSize in step with the server so the full-page test in loadSuc compares against
        // the real page size.
        pageSize = pagination.getPageSize();
    }

    @Override
    public void initView() {
        setPageTitle(title);

        // Shows the loading state until loadSuc switches to content or empty.
        multipleStatusView.showLoadingDefault();

        presenter = new GuestManagerPresenter(this,multipleStatusView);
        presenter.setDataListener(this);


        loadData();
        setupRefresh();
        setupAdapter();

    }

    @Override
    public void loadFailed(String message) {


        refreshableView.refreshComplete();
        // Undoes the increment from onLoadMoreRequested so the failed page is requested again next
        // time; a failed page-1 request restores the index held before the refresh.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreFail();
        } else {
            pageIndex = lastPageIndex;
        }

        ToastShow.show(message);
    }

    @Override
    public void loadSuc(List<BoughtCustomerBean> data) {


        refreshableView.refreshComplete();

        // Page 1 comes from the first load or a refresh, so it replaces the list instead of
        // appending.
        if(pageIndex == 1){
            customers.clear();
        }
        customers.addAll(data);


        // A full page means more may follow: with pageSize 10, a page of 10 keeps load-more on and
        // a page of 7 marks the end.
        if (data.size() == pageSize) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }

        adapter.notifyDataSetChanged();


        if (multipleStatusView != null) {
            // Content or empty is decided by the whole list, not the last page, so an empty later
            // page still shows content.
            if (customers.size() > 0) {
                multipleStatusView.showContentView();
            } else {
                multipleStatusView .showEmpty();
            }
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Increments before loading so the request asks for the next page; loadFailed takes the
        // step back.
        pageIndex++;
        loadData();
    }


    @Override
    public void onResume() {
        // Redraws the rows from the current list when the screen returns; adapter is null until
        // initView has run.
        super.onResume();


        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


}
