/*
 * Connects OnlineRechargeCommitActivity to its inflated layout. The constructor looks up the list
 * and amount views, failing if either is absent, and routes taps on the commit button to
 * onlineRechargeCommit through a debouncing listener. unbind nulls the activity fields and the
 * button listener, and it may run only once.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class OnlineRechargeCommitActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {

    private OnlineRechargeCommitActivity target;

    private View viewCommit;

    @UiThread
    public OnlineRechargeCommitActivity_ViewBinding(OnlineRechargeCommitActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);

        // The button is kept only here, not on the activity, so that unbind can remove its
        // listener. The activity method receives the tapped view and checks its id.
        viewCommit = Utils.findRequiredView(source, R.id.btn_commit, "method 'onlineRechargeCommit'");
        viewCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onlineRechargeCommit(v);
            }
        });
    }

    @Override
    public void unbind() {
        OnlineRechargeCommitActivity target = this.target;
        if (target == null) {
            // A second unbind fails here, because target is cleared just below.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rv = null;
        target.tvRechargeMoney = null;

        viewCommit.setOnClickListener(null);
        viewCommit = null;

        super.unbind();
    }
}
