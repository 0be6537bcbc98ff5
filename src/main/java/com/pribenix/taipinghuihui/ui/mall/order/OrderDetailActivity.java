/*
 * Loads one order through OrderDetailPresenter, which feeds two paths back. Row lists go to the
 * adapter through setData and replaceData; the raw order goes to onCallOrderDetail, which drives
 * the bottom bar. The cancel, pay and confirm-receipt buttons each act on orderId and then reload,
 * so rows and bar are rebuilt from fresh data. The order field keeps the last raw order, and
 * openPay reads the amount from it.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.OrderIdBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderDetailMultiItem;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderDetailRoot;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.adapter.OrderDetailAdapter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.mall.presenter.OrderDetailPresenter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;

import java.util.List;

/**
 * One mall order: the rows OrderDetailPresenter builds (address, goods, amounts, logistics) and a
 * bottom bar whose buttons follow the order state. A pending payment can be cancelled or paid, a
 * shipped order can be confirmed as received. Started with the extra "order_id".
 */
public class OrderDetailActivity extends BaseWithEmptyActivity implements OrderDetailPresenter.OrderDetailInfoImp {

    /**
     * Request code that onActivityResult matches to reload once the payment screen closes.
     */
    public static final int REQUEST_PAY = 1005;

    @BindView(R.id.back)
    public TextView back;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.recycler_order)
    public RecyclerView recyclerView;
    @BindView(R.id.shifu)
    public TextView shifu;
    @BindView(R.id.order_shouyin)
    public TextView orderShiPay;
    @BindView(R.id.order_cancel)
    public TextView orderCancel;
    @BindView(R.id.order_pay)
    public TextView orderPay;
    @BindView(R.id.order_use)
    public TextView mOrderUse;
    @BindView(R.id.tv_card)
    public TextView tvCard;
    @BindView(R.id.order_tuikuan)
    public TextView orderTuikuan;
    @BindView(R.id.order_tv_take_self)
    public TextView orderTakeSelf;
    @BindView(R.id.order_tv_take_self_detail)
    public TextView orderTvTakeSelfDetail;

    public String orderId;
    public OrderDetailPresenter presenter;
    public OrderDetailAdapter adapter;
    public OrderDetailRoot.DataBean order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initViews() {
        orderId = getIntent().getStringExtra("order_id");
        title.setText("订单详情");
        back.setOnClickListener(v -> finish());
        // The adapter gets orderId and reload as its callback, so an action inside a row can
        // refresh the whole screen.
        adapter = new OrderDetailAdapter(this, orderId, this::reload);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        orderCancel.setOnClickListener(v -> cancelOrder());
        orderPay.setOnClickListener(v -> openPay());
        orderShiPay.setOnClickListener(v -> confirmReceive());
        // Created last: the presenter's answers land in setData and showBottomBar, which use the
        // adapter and bottom views set up above.
        presenter = new OrderDetailPresenter(this, orderId);
        presenter.setInfoCallback(this);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Opened without an order id, the screen shows the no-data state and sends no request.
        if (TextUtils.isEmpty(orderId)) {
            showEmpty();
            return;
        }
        showLoading();
        presenter.loadOrderDetail(isRefresh);
    }

    public void reload() {
        // reload passes false, unlike loadData, and shows no loading indicator of its own.
        presenter.loadOrderDetail(false);
    }

    public void setData(List<OrderDetailMultiItem> items) {
        // setData also hides the empty layout, so a successful load after a no-data or no-network
        // state shows the list again; replaceData leaves the empty layout as it is.
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
        }
        adapter.updateItems(items);
    }

    public void replaceData(List<OrderDetailMultiItem> items) {
        adapter.updateItems(items);
    }

    public void showEmpty() {
        dismissLoading();
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
        }
    }

    /**
     * Dismisses the loading indicator, switches the empty layout to the no-network state and gives
     * it the retry listener.
     */
    public void setOnRetryListener(EmptyLayout.OnRetryListener listener) {
        dismissLoading();
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
            mEmptyLayout.setRetryListener(listener);
        }
    }

    /** Called by the presenter with the raw order; it sets the bottom bar. */
    @Override
    public void onCallOrderDetail(OrderDetailRoot.DataBean dataBean) {
        // runOnUiThread keeps the view updates on the main thread, whichever thread the presenter
        // calls from.
        runOnUiThread(() -> showBottomBar(dataBean));
    }

    public final void showBottomBar(OrderDetailRoot.DataBean dataBean) {
        // order is stored before the null check, so a null response clears it and openPay then
        // does nothing, while the bar keeps its last state.
        order = dataBean;
        if (dataBean == null) {
            return;
        }
        // Example: realAmount empty and amount "88.00" give 实付款：¥88.00; with both null the bar
        // shows ¥0.
        String amount = !TextUtils.isEmpty(dataBean.getRealAmount()) ? dataBean.getRealAmount() : dataBean.getAmount();
        shifu.setText("实付款：¥" + (amount == null ? "0" : amount));
        String state = dataBean.getOrderState();
        // Only PayPending shows cancel and pay, and only ReceivePending shows confirm receipt; any
        // other state, or null, hides all three.
        boolean toPay = "PayPending".equals(state);
        orderCancel.setVisibility(toPay ? View.VISIBLE : View.GONE);
        orderPay.setVisibility(toPay ? View.VISIBLE : View.GONE);
        orderShiPay.setVisibility("ReceivePending".equals(state) ? View.VISIBLE : View.GONE);
    }

    public final void cancelOrder() {
        HttpUtil.getInstance().getServiceApi().cancelOrder(orderId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // A non-200 code shows the server's message and leaves the screen
                        // unchanged; network errors go to ToastErrorObserver.
                        if (bean.getCode() == 200) {
                            ToastShow.show("订单已取消");
                            reload();
                        } else {
                            ToastShow.show(bean.getMessage());
                        }
                    }
                });
    }

    public final void confirmReceive() {
        // The order id is sent as a JSON body, built from OrderIdBean through GsonUtils.
        HttpUtil.getInstance().postJsonToDetail(GsonUtils.toJson(new OrderIdBean(orderId)))
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            ToastShow.show("已确认收货");
                            reload();
                        } else {
                            ToastShow.show(bean.getMessage());
                        }
                    }
                });
    }

    /** Opens the payment channels the way the order list does ("from" "2", request 1005). */
    public final void openPay() {
        if (order == null) {
            return;
        }
        Intent intent = new Intent(this, PayChannelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("from", "2");
        // Same amount rule as the bottom bar: realAmount when not empty, otherwise amount.
        bundle.putString("needamount", !TextUtils.isEmpty(order.getRealAmount()) ? order.getRealAmount() : order.getAmount());
        bundle.putBoolean("isSubGoods", false);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_PAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, so a payment that was backed out of also refreshes the order
        // state.
        if (requestCode == REQUEST_PAY) {
            reload();
        }
    }
}
