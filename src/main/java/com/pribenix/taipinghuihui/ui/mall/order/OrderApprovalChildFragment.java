/*
 * Shows one list of approval orders, with PurchaseChildPresenter as its presenter. initView reads
 * the tab index and keyWord from the arguments and wires refresh, load-more and retry to
 * presenter.loadOrders. It then starts the first load. The presenter answers through the
 * OrderApprovalView callbacks, which replace or append adapter data and close the refresh and
 * load-more indicators. MultipleStatusView switches between the loading, content and empty states.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.approval.address.AddressManagerActivity;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseFragment;
import com.pribenix.taipinghuihui.ui.mall.order.adapter.OrderApprovalAdapter;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderApprovalBean;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderStatus;
import com.pribenix.taipinghuihui.ui.mall.order.presenter.PurchaseChildPresenter;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mall.order.view.OrderApprovalView;

import java.util.List;

/**
 * One tab of the approval (bidding) orders: the orders in one bidding state (0 is all), filtered by
 * keyWord when it is set, with pull-to-refresh and paging.
 */
public class OrderApprovalChildFragment extends MvpBaseFragment<OrderApprovalView, PurchaseChildPresenter> implements OrderApprovalView {

    @BindView(R.id.multiple_status_view)
    public MultipleStatusView statusView;
    @BindView(R.id.mSwipeRefresh)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public OrderApprovalAdapter adapter;
    /**
     * Both come from newInstance's arguments and go unchanged into every loadOrders call; keyWord
     * may be null.
     */
    public int index;
    public String keyWord;

    public static OrderApprovalChildFragment newInstance(int index, String keyWord) {
        OrderApprovalChildFragment fragment = new OrderApprovalChildFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("keyWord", keyWord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PurchaseChildPresenter createPresenter() {
        return new PurchaseChildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_approval_child;
    }

    @Override
    public void initView(View rootView) {
        // Requires the arguments newInstance sets; without them getArguments() returns null and
        // this line throws.
        index = getArguments().getInt("index");
        keyWord = getArguments().getString("keyWord");
        adapter = new OrderApprovalAdapter(null);
        adapter.setOrderList(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // "下单填写地址" of an order still waiting for its consignees opens the consignee list.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            OrderApprovalBean bean = adapter.getItem(position);
            // The null check covers a position with no item. The address screen opens only for
            // that one button, and only while the order is in the OrderStatus.Init bidding state.
            if (view.getId() == R.id.tv_merchant_look_select && bean != null && OrderStatus.Init == bean.getBiddingOrderState()) {
                AddressManagerActivity.launch(getActivity(), bean.getOrderId());
            }
        });
        // A refresh asks the presenter for page one, which it answers with showApprovalMore; the
        // next page comes back through showApprovalList.
        refreshLayout.setOnRefreshListener(layout -> presenter.loadOrders(index, keyWord, true));
        refreshLayout.setOnLoadMoreListener(layout -> presenter.loadOrders(index, keyWord, false));
        statusView.setOnRetryClickListener(v -> {
            statusView.showLoading();
            presenter.loadOrders(index, keyWord, true);
        });
        // The loading state stays until a callback switches statusView to content or empty.
        statusView.showLoading();
        presenter.loadOrders(index, keyWord, true);
    }

    /**
     * The last page arrived: no more paging.
     */
    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
        // Load-more stays disabled after this until showApprovalMore calls resetNoMoreData on the
        // next successful refresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastShow.show(msg);
    }

    /**
     * The bidding state was changed: the list is loaded again.
     */
    @Override
    public void showEmpty() {
        // Reloads page one without showing the loading state; the current rows stay until
        // showApprovalMore replaces them.
        presenter.loadOrders(index, keyWord, true);
    }

    @Override
    public void showApprovalList(List<OrderApprovalBean> orderApprovalBean) {
        statusView.showContent();
        // addData appends after the rows already shown, with no duplicate check.
        adapter.addData(orderApprovalBean);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(String msg) {
        // Closes both indicators whichever request it answers and leaves the existing rows on
        // screen.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        statusView.showContent();
        ToastShow.show(msg);
    }

    @Override
    public void showApprovalMore(List<OrderApprovalBean> userInvest) {
        statusView.showContent();
        refreshLayout.finishRefresh();
        // A refresh clears the no-more-data state set by hideLoading, so paging works again.
        refreshLayout.resetNoMoreData();
        // setNewData replaces every row with page one.
        adapter.setNewData(userInvest);
    }

    /**
     * Page one came back empty or failed.
     */
    @Override
    public void onRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The empty state appears only when no rows remain; rows from an earlier load stay visible
        // after a failed refresh.
        if (adapter.getData().isEmpty()) {
            statusView.showEmpty();
        }
    }
}
