/*
 * Lists the after-sale orders for one order id in the pull-to-refresh list built by
 * BaseListActivity. OrderListAdapter is switched to its after-sale mode, and RefundListPresenter
 * loads the data.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.adapter.OrderListAdapter;
import com.pribenix.taipinghuihui.ui.mall.presenter.RefundListPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import j.m0.b.callback.VoidCallback;
import app.base.presenter.ActivityPresenter;

public class RefundActivity extends BaseListActivity {

    @BindView(R.id.emptyLayout)
    @Nullable
    public EmptyLayout mEmptyLayout;
    @BindView(R.id.refreshable_view)
    public PtrClassicFrameLayout refreshableView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public OrderListAdapter orderAdapter;
    public String orderId;

    /**
     * The order id travels as the orderId extra, which initViews reads back.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_refund_order;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // When the adapter fires its callback, the presenter's loading state is switched on.
        orderAdapter = new OrderListAdapter(this, new VoidCallback() {
            @Override
            public void callback() {
                presenter.setLoading(true);
            }
        });
        orderAdapter.isAfterSale = true;
        return orderAdapter;
    }

    @Override
    public ActivityPresenter createPresenter() {
        // The presenter receives orderId as it stands at this moment, and only initViews fills it
        // from the intent extra, so this must run after initViews to get the id.
        return new RefundListPresenter(this, orderId);
    }

    @Override
    public void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        showTitle("售后列表");

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads with loadData(true) only when the inherited hasData flag is set; otherwise
        // resuming loads nothing.
        if (hasData){
            loadData(true);
        }
    }
}
