/*
 * Screen showing one order's audit trail. start() puts the order id (taken from a DTO, or given
 * directly) in the "order_id" extra. onCreate reads the id, fetches the trail and passes it to
 * show(), which writes a header and one text row per audit node into a TextRowAdapter. The rows
 * get no tag, so none of them can be clicked.
 */
package com.pribenix.taipinghuihui.ui.audit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.purchase.AuditFlow;
import com.pribenix.taipinghuihui.bean.purchase.AuditFlowDTO;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

/**
 * Audit trail (审核轨迹) of one purchase order: its audit state and every audit step with the
 * auditor, time, result and remark, oldest first.
 */
public class AuditFlowTaraceActivity extends BaseActivity {

    /**
     * The adapter is created with the activity and filled only by show().
     */
    public TextRowAdapter adapter = new TextRowAdapter();
    public TextView tvState;

    public static void start(Context context, AuditFlowDTO dto) {
        // A null DTO becomes a null order id, which makes onCreate toast and finish without
        // sending a request.
        start(context, dto == null ? null : dto.getOrderId());
    }

    public static void launch(Context context, AuditFlowDTO dto) {
        start(context, dto);
    }

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, AuditFlowTaraceActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they would return
        // null.
        setContentView(R.layout.activity_my_audit_flow);
        ((TextView) findViewById(R.id.tv_title)).setText("审核轨迹");
        tvState = findViewById(R.id.tv_audit_flow_state);
        RecyclerView rv = findViewById(R.id.rv_audit_flow);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        String orderId = getIntent().getStringExtra("order_id");
        // A missing or empty id shows "order does not exist" and closes the screen before any
        // request or loading dialog starts.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil2.showToastText("订单不存在");
            finish();
            return;
        }
        // The loading dialog is shown here and dismissed in both onError and onNext, so it is
        // hidden on every outcome.
        showLoading();
        HttpUtil.getInstance().getServiceApi().getAuditFlow(orderId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<AuditFlow>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The superclass handler runs first, then the dialog is closed.
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseBean<AuditFlow> data) {
                        dismissLoading();
                        // A non-200 code or null data toasts the server message and leaves the
                        // screen empty.
                        if (data.getCode() != 200 || data.getData() == null) {
                            ToastUtil2.showToastText(data.getMessage());
                            return;
                        }
                        show(data.getData());
                    }
                });
    }

    public final void show(AuditFlow flow) {
        // Header example: order "A1" in state "已通过" shows as "订单号：A1" and "审核状态：已通过" on two lines.
        tvState.setText("订单号：" + flow.getOrderId() + "\n审核状态：" + flow.getAuditStateDesc());
        // Clearing first keeps a repeated show() from duplicating rows.
        adapter.clear();
        if (flow.getNodes() != null) {
            for (AuditFlow.NodeBean node : flow.getNodes()) {
                // Row example: "2024-1-1 10:00", then a newline, then "Li  通过"; a third line is
                // added only when the remark is non-empty.
                String text = node.getAuditTime() + "\n" + node.getAuditorName() + "  " + node.getAuditStateDesc();
                if (!TextUtils.isEmpty(node.getRemark())) {
                    text += "\n" + node.getRemark();
                }
                // The null tag means onBindViewHolder sets no click listener on this row.
                adapter.add(text, null);
            }
        }
        // A full refresh, because the whole list was rebuilt.
        adapter.notifyDataSetChanged();
    }
}
