/*
 * Shows the mall's after-sales order list. initView points the presenter at list type 1 and the
 * RefundCancel tab, sets up the adapter and pull-to-refresh, then asks for the first page. The
 * presenter answers through onOrderListResponse, which replaces all rows and sets up paging once.
 * Later pages arrive in showOrderList, which either appends them or marks the end.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.enums.EnumOrderState;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.adapter.OrderRetListAdapter;
import com.pribenix.taipinghuihui.ui.mall.presenter.OrderPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.mall.order.view.OrderListView;

import j.m0.b.callback.VoidCallback;

import java.util.List;

/**
 * 商城订单：售后类型订单列表
 */

public class AfterSalesActivity extends MvpBaseActivity<OrderListView, OrderPresenter> implements OrderListView {
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.refreshableView)
    public PtrClassicFrameLayout refreshableView;
    public BaseQuickAdapter adapter;

    /**
     * Stays true until a first response of 24 or more rows arrives, so the paging listener is
     * attached at most once per activity.
     */
    public boolean loadMorePending = true;
    /**
     * Handed to the adapter in initView; when run, it asks the presenter for a fresh first page,
     * the same call a pull refresh makes.
     */
    public VoidCallback loadMoreListener = () -> {
        presenter.refresh(true);
    };
    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        this.presenter.refresh(true);
    }
    @Override
    public Object getLayout() {
        return R.layout.activity_after_sales;
    }

    @Override
    public void onOrderListResponse(ResponseBean<List<OrderMultiItem>> response) {
        // The refresh animation is stopped before the null checks, so a null response still ends
        // it.
        refreshableView.refreshComplete();
        if (response != null && response.getData() != null) {
            List<OrderMultiItem> data = response.getData();
            // 无数据时放入一条空白占位项
            if (data.size() == 0) {
                data.add(new OrderMultiItem(OrderMultiItem.ITEM_NO_DATA, new OrderListBean()));
            }
            // updateItems gets the response list itself; an empty result has just gained the
            // placeholder, so it arrives with exactly one row.
            adapter.updateItems(data);
            // Example: a response of 30 rows sets the reload listener and clears the flag. A
            // response of 10 rows leaves the flag set, so a later response with 24 or more rows
            // can still attach it.
            if (loadMorePending && data.size() >= 24) {
                adapter.setOnLoadMoreListener(() -> {
                    presenter.reload();
                });
                loadMorePending = false;
            }
        }
    }

    @Override
    public void initView() {
        presenter.setListType(1);
        presenter.setOrderTab(EnumOrderState.RefundCancel.getCode());
        adapter = new OrderRetListAdapter(this, loadMoreListener);
        RecyclerViewHelper.initRecyclerView(this, recycle, false, adapter);
        setupPullRefresh(refreshableView);
        presenter.refresh(true);
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void showOrderList(List<OrderMultiItem> data) {
        // An empty page calls noMoreData() instead of appending, leaving the current rows unchanged.
        if (data.size() == 0) {
            adapter.noMoreData();
        } else {
            adapter.addItems(data);
            adapter.loadComplete();
        }
    }

    @Override
    public void onLoadFailed() {
        onLoadMoreStart();
    }
}
