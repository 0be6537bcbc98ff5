/*
 * Binds and releases the views of a GuestHistoryViewHolder. It keeps the holder in target until
 * unbind, which can run only once before it throws.
 */
package com.pribenix.taipinghuihui.ui.home.adapter.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class GuestHistoryViewHolder_ViewBinding implements Unbinder {
    public GuestHistoryViewHolder target;

    @UiThread
    public GuestHistoryViewHolder_ViewBinding(GuestHistoryViewHolder target, View source) {
        this.target = target;
        target.layoutGuestMonth = Utils.findRequiredViewAsType(source, R.id.layoutGuestMonth, "field 'layoutGuestMonth'", LinearLayout.class);
        // These fields are typed View, so a plain lookup with no class check is used. Any view
        // with the id passes, and only a missing id throws.
        target.tvTime = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvGuestCount = Utils.findRequiredView(source, R.id.tvGuestCount, "field 'tvGuestCount'");
        target.ivArrow = Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
        target.recycler = Utils.findRequiredView(source, R.id.recycler, "field 'recycler'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GuestHistoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind fails at the check above instead of nulling the
        // fields again.
        this.target = null;
        target.layoutGuestMonth = null;
        target.tvTime = null;
        target.tvGuestCount = null;
        target.ivArrow = null;
        target.recycler = null;
    }
}
