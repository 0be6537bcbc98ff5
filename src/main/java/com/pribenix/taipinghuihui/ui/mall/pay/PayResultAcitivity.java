/*
 * launch() packs the result into a Bundle under the "bundle" extra, and onCreate reads back only
 * succeed and orderId. The title and message are set from succeed alone. Back and home just
 * finish; the order button calls openOrders, which a subclass can override, and then finishes.
 */
package com.pribenix.taipinghuihui.ui.mall.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;

/**
 * Result of paying a mall order. Reads the "bundle" extra that the payment screens and launch()
 * fill: "succeed", "orderId", "sysOrderId", "groupSid", "spuSid". A paid order is next to be
 * shipped, an unpaid one still waits for payment; "查看订单" opens that tab of my orders.
 */
public class PayResultAcitivity extends BaseActivity {

    public TextView tvBack;
    public TextView tvTitle;
    public TextView tvResult;
    public TextView tvOrder;
    public TextView tvHome;
    /**
     * Defaults to false, so a launch without the extra is treated as unpaid.
     */
    public boolean succeed;
    public String orderId;

    public static void launch(Context context, String orderId, String sysOrderId, String groupSid, boolean succeed, String spuSid) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("succeed", succeed);
        bundle.putString("orderId", orderId);
        bundle.putString("sysOrderId", sysOrderId);
        bundle.putString("groupSid", groupSid);
        bundle.putString("spuSid", spuSid);
        Intent intent = new Intent(context, PayResultAcitivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvResult = findViewById(R.id.tv_pay_result);
        tvOrder = findViewById(R.id.tv_pay_result_order);
        tvHome = findViewById(R.id.tv_pay_result_home);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the extra, succeed stays false and the unpaid text is shown.
        if (bundle != null) {
            succeed = bundle.getBoolean("succeed", false);
            orderId = bundle.getString("orderId");
        }
        tvTitle.setText(succeed ? "支付成功" : "支付结果");
        tvResult.setText(succeed ? "支付成功" : "订单未支付，可在“我的订单”中继续支付");
        tvBack.setOnClickListener(v -> finish());
        tvHome.setOnClickListener(v -> finish());
        tvOrder.setOnClickListener(v -> {
            // openOrders runs before finish, so the next screen is started from this still-live
            // activity.
            openOrders();
            finish();
        });
    }

    /**
     * The page follows succeed: 2 when paid and 1 when unpaid. By the class comment, these are the
     * to-be-shipped and awaiting-payment tabs.
     */
    public void openOrders() {
        OrderActivity.startAtPage(this, succeed ? 2 : 1);
    }
}
