/*
 * Screen listing the purchase orders to audit. onCreate wires a row click, then load() fetches the
 * orders and show() turns each one into a multi-line text row tagged with its order id. Tapping a
 * row hands that id to AuditFlowTaraceActivity. An empty result shows the "暂无数据" label instead of
 * rows.
 */
package com.pribenix.taipinghuihui.ui.audit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.purchase.AuditOrder;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import java.util.List;

/**
 * My audits (我的审核, grid type 15 / push 110): the enterprise purchase orders I audit or applied
 * for, each with applicant, organ, goods, amount and audit state; an order opens its audit trail.
 */
public class MyAuditListActivity extends BaseActivity {

    /**
     * Rows here are tagged with order ids, so they can be clicked.
     */
    public TextRowAdapter adapter = new TextRowAdapter();
    public TextView tvEmpty;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAuditListActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_audit);
        ((TextView) findViewById(R.id.tv_title)).setText("我的审核");
        tvEmpty = findViewById(R.id.tv_audit_empty);
        RecyclerView rv = findViewById(R.id.rv_audit);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // The handler is read at bind time, so setting it before load() means every bound row gets
        // it.
        adapter.onRowClick = orderId -> AuditFlowTaraceActivity.start(this, orderId);
        load();
    }

    public final void load() {
        showLoading();
        HttpUtil.getInstance().getServiceApi().getAuditOrders(null)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<AuditOrder>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseBean<List<AuditOrder>> data) {
                        dismissLoading();
                        // Only the code is checked here; null data still reaches show(), which
                        // treats it as an empty list.
                        if (data.getCode() != 200) {
                            ToastUtil2.showToastText(data.getMessage());
                            return;
                        }
                        show(data.getData());
                    }
                });
    }

    public final void show(List<AuditOrder> orders) {
        adapter.clear();
        // A null list adds no rows, so the empty label appears.
        if (orders != null) {
            for (AuditOrder order : orders) {
                StringBuilder sb = new StringBuilder();
                // The first lines read "type  state", then "申请人：name  organ", then the created
                // time.
                sb.append(order.getPurchaseOrderTypeDesc()).append("  ").append(order.getAuditStateDesc())
                        .append("\n申请人：").append(order.getApplyName()).append("  ").append(order.getOrganName())
                        .append("\n").append(order.getCreatedTime());
                if (order.getSpuList() != null) {
                    for (AuditOrder.SpuListBean spu : order.getSpuList()) {
                        // One line per item, e.g. "Pen  ¥2.5 ×4".
                        sb.append("\n").append(spu.getTitle()).append("  ¥").append(spu.getSellingPrice()).append(" ×").append(spu.getNumber());
                    }
                }
                // The count and total come from the order's fields and are not summed from the
                // items here.
                sb.append("\n共").append(order.getSpuCount()).append("件  合计：¥").append(order.getAmount());
                // The order id becomes the tag; a null id leaves the row unclickable.
                adapter.add(sb.toString(), order.getOrderId());
            }
        }
        tvEmpty.setText("暂无数据");
        // Decided from the adapter after the rebuild, so the label shows exactly when no rows were
        // added.
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
