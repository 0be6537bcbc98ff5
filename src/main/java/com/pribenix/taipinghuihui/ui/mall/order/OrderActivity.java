/*
 * Hosts the order lists. The static starters all end in open, which packs a Bundle under the
 * "bundle" extra, and onCreate reads it back. From it onCreate picks either the purchase orders
 * (approval true) or the mall orders at a given tab, and sets the title to match. The chosen
 * fragment is added only on a fresh start; after recreation the FragmentManager restores the one
 * already there.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;

/**
 * My orders. The mall orders open on the tab given as "currentitem" in the "bundle" extra (0 all,
 * 1 to pay, 2 to ship, 3 to receive, 4 to review, 5 done: SelfShopOrderFragment's tab order);
 * startForApproval opens the purchase orders instead.
 */
public class OrderActivity extends BaseActivity {

    /**
     * These keys tie the starters to onCreate; changing one side alone makes onCreate fall back to
     * its defaults: mall orders, tab 0.
     */
    public static final String EXTRA_BUNDLE = "bundle";
    public static final String KEY_CURRENT_ITEM = "currentitem";
    public static final String KEY_APPROVAL = "approval";
    public static final String KEY_APPROVAL_CURRENT = "approvalCurrent";

    public TextView tvBack;
    public TextView tvTitle;

    public static void start(Context context) {
        startAtPage(context, 0);
    }

    public static void launch(Context context) {
        start(context);
    }

    /**
     * Example: startAtPage(ctx, 2) stores currentitem 2, and onCreate passes 2 to
     * SelfShopOrderFragment.newInstance.
     */
    public static void startAtPage(Context context, int page) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CURRENT_ITEM, page);
        open(context, bundle);
    }

    /** The purchase orders; isCurrent opens their second tab (竞价订单). */
    public static void startForApproval(Context context, boolean isCurrent) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_APPROVAL, true);
        bundle.putBoolean(KEY_APPROVAL_CURRENT, isCurrent);
        open(context, bundle);
    }

    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(EXTRA_BUNDLE, bundle);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvBack.setOnClickListener(v -> finish());
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        // With no bundle every lookup below returns its default, so the screen opens as 我的订单 on
        // tab 0.
        if (bundle == null) {
            bundle = new Bundle();
        }
        boolean approval = bundle.getBoolean(KEY_APPROVAL, false);
        tvTitle.setText(approval ? "采购订单" : "我的订单");
        if (savedInstanceState == null) {
            Fragment fragment = approval
                    ? PurchaseOrderParentFragment.newInstance(bundle.getBoolean(KEY_APPROVAL_CURRENT, false))
                    : SelfShopOrderFragment.newInstance(bundle.getInt(KEY_CURRENT_ITEM, 0));
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_order_content, fragment).commit();
        }
    }
}
