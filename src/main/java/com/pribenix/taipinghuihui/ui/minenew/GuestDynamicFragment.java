/*
 * Shows a customer's activity feed one page at a time. initViews creates the presenter, builds the
 * end-of-list footer, reads the ids, sets up the list with load-more and asks for the current
 * page. Each answer raises the page counter and appends the items. It then updates the status view
 * and the first and last flags, and either ends paging with the footer or readies the next load.
 * Load-more and retry both go through loadData with the current page.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.minenew.adpter.GuestDynamicAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestDynamicBean;
import com.pribenix.taipinghuihui.ui.minenew.presenter.GuestDetailPresenter;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GuestDynamicFragment extends BaseFragment implements GuestDetailPresenter.OnGuestDynamic, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.dynamic_list_view)
    public RecyclerView dynamicListView;
    @BindView(R.id.multi_status_view)
    public MultipleStatusView multiStatusView;


    public String customerId;
    public String targetId;
    /**
     * The next page to request: it starts at 1 and rises by one for each answer received.
     */
    public int page = 1;
    public List<GuestDynamicBean.DataBean> dynamicList;

    public GuestDynamicAdapter dynamicAdapter;


    public TextView emptyFooterView;

    public GuestDetailPresenter presenter;


    /**
     * targetId is stored under the key "id", which readArguments reads back.
     */
    public static GuestDynamicFragment newInstance(String customerId, String targetId) {
        GuestDynamicFragment fragment = new GuestDynamicFragment();
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        args.putString("id", targetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guest_dynamic;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View nView) {
        presenter = new GuestDetailPresenter();
        presenter.setDynamicListener(this);
        multiStatusView.showLoadingDefault();
        // Built before loading, because callDynamic may attach it on the first answer.
        setupEmptyFooter();
        setupRetryListener();
        readArguments();
        setupDynamicList();
        loadData();

    }

    public final void setupDynamicList(){
        dynamicList = new ArrayList<>();
        dynamicAdapter = new GuestDynamicAdapter(dynamicList);
        dynamicListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dynamicListView.setAdapter(dynamicAdapter);
        // The adapter calls onLoadMoreRequested when the list scrolls near its end.
        dynamicAdapter.setOnLoadMoreListener(this, dynamicListView);
    }

    public final void readArguments() {
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
            targetId = getArguments().getString("id");
        }
    }

    public final void setupEmptyFooter() {
        emptyFooterView = new TextView(getActivity());
        // Sets 25dp padding on each side, converted to pixels for the screen density.
        emptyFooterView.setPadding(DensityUtils.dp2px(getActivity(),25.0F), DensityUtils.dp2px(getActivity(),25.0F),
                DensityUtils.dp2px(getActivity(),25.0F), DensityUtils.dp2px(getActivity(),25.0F));
        emptyFooterView.setText("没有更多动态了");
        emptyFooterView.setGravity(Gravity.CENTER);
        emptyFooterView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        emptyFooterView.setTextColor(getResources().getColor(R.color.color_grey_read));
        emptyFooterView.setTextSize(12);
    }

    public final void setupRetryListener() {
        multiStatusView.setOnRetryClickListener(v -> {
            multiStatusView.showLoadingDefault();
            loadData();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void loadData() {
        presenter.loadDynamic(page,customerId,targetId);
    }


    @Override
    public void callDynamic(List<GuestDynamicBean.DataBean> datas) {
        // For example, the first answer moves page from 1 to 2, so the next load-more asks for
        // page 2.
        page++;
        // Items are appended, not replaced, so the list grows page by page.
        dynamicList.addAll(datas);
        if(dynamicList.size() > 0) {
            multiStatusView.showContentView();
        } else {
            multiStatusView.showEmptyDefault();
        }
        // Runs over the whole list, so the old last item loses its flag. After a first page of 10
        // items, item 9 hides its bottom; after 10 more, item 9 is reset and item 19 hides its
        // bottom.
        applyHideFlags(dynamicList);
        dynamicAdapter.notifyDataSetChanged();
        // A page of fewer than 10 items counts as the last: load-more ends and the text footer
        // shows. Otherwise the load-more state is completed and any footer is removed, so that the
        // next scroll can fetch more.
        if(datas.size() < 10) {
            dynamicAdapter.loadMoreEnd(true);
            dynamicAdapter.setFooterView(emptyFooterView);
        } else {
            dynamicAdapter.loadMoreComplete();
            dynamicAdapter.removeAllFooterView();
        }

    }

    @Override
    public void onFailed(String error) {
        ToastShow.show(error);
        // Switches the whole status view to its error state, even when earlier pages are loaded.
        multiStatusView.showErrorDefault();
    }

    @Override
    public void onLoadMoreRequested() {
        loadData();
    }


    /**
     * Clears both flags on every item, then marks the first item to hide its top and the last to
     * hide its bottom. One item hides both, and an empty list is left untouched.
     */
    public final void applyHideFlags(List<GuestDynamicBean.DataBean> datas) {
        if(datas.size() > 0) {
            for(int i = 0; i < datas.size(); i++) {
                datas.get(i).setHideTopView(false);
                datas.get(i).setHideBotView(false);
            }
            datas.get(0).setHideTopView(true);
            datas.get(datas.size() - 1).setHideBotView(true);
        }
    }
}
