/*
 * Shows whether a recharge succeeded, using the boolean extra that start packs. Done closes the
 * page; after a success it first opens WalletDetailActivity with true.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;

/**
 * Outcome of a wallet recharge: success or failure; "done" goes back to the wallet.
 */
public class RechargeResultActivity extends BaseCommActivity {

    public static void start(Context context, boolean success) {
        Intent intent = new Intent(context, RechargeResultActivity.class);
        intent.putExtra("success", success);
        context.startActivity(intent);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_recharge_result_mine;
    }

    @Override
    protected void initView() {
        // A missing extra counts as a failure.
        boolean success = getIntent().getBooleanExtra("success", false);
        setPageTitle(getString(R.string.mine_recharge_title));
        ((TextView) findViewById(R.id.tv_mine_result)).setText(success ? R.string.mine_recharge_success : R.string.mine_recharge_fail);
        findViewById(R.id.tv_mine_done).setOnClickListener(v -> {
            // After a failure, done only closes this page and goes back to the page that launched
            // it.
            if (success) WalletDetailActivity.start(this, true);
            finish();
        });
    }
}
