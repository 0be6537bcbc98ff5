/*
 * Sets the fields of a GoodGuestViewHolder from a source view and later nulls them. Between
 * construction and unbind, the binding holds the holder in target. unbind clears target first, so
 * a second call throws IllegalStateException instead of clearing twice.
 */
package com.pribenix.taipinghuihui.ui.home.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class GoodGuestViewHolder_ViewBinding implements Unbinder {
    public GoodGuestViewHolder target;

    @UiThread
    public GoodGuestViewHolder_ViewBinding(GoodGuestViewHolder target, View source) {
        this.target = target;

        // Each call finds the id under source and checks its class, and throws with the quoted
        // field text if the view is missing or of another type. The order of the calls does not
        // matter, since each field is set on its own.
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", RelativeLayout.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
        target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tvShareCount, "field 'tvShareCount'", TextView.class);
        target.tvGuestCount = Utils.findRequiredViewAsType(source, R.id.tvGuestCount, "field 'tvGuestCount'", TextView.class);
        target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tvStaff, "field 'tvStaff'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodGuestViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here is what lets the guard above catch a second unbind.
        this.target = null;

        target.layoutParent = null;
        target.tvSort = null;
        target.ivGoods = null;
        target.tvGoodName = null;
        target.ivShare = null;
        target.tvShareCount = null;
        target.tvGuestCount = null;
        target.tvStaff = null;
    }
}
