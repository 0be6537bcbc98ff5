/*
 * Binding class that finds five required views and stores them in UsableCouponFragment, then nulls
 * them on unbind. It has no base binding and sets no listeners, because the fragment attaches its
 * own in initViews. A second unbind throws, since target is cleared on the first.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class UsableCouponFragment_ViewBinding implements Unbinder {
    public UsableCouponFragment target;

    @UiThread
    public UsableCouponFragment_ViewBinding(UsableCouponFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class.
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.tvYouhuiYuan = Utils.findRequiredViewAsType(source, R.id.tv_youhui_yuan, "field 'tvYouhuiYuan'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Overrides of unbind must call this one so these fields are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        UsableCouponFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnCommit = null;
        target.llTip = null;
        target.tvYouhuiYuan = null;
        target.tvTip = null;
        target.recyclerView = null;
    }
}
