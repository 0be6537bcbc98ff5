/*
 * Assigns the six views of a GuestSortViewHolder from a source view and nulls them on unbind,
 * keeping the holder in target in between. unbind may run only once; a second call finds target
 * null and throws IllegalStateException.
 */
package com.pribenix.taipinghuihui.ui.home.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class GuestSortViewHolder_ViewBinding implements Unbinder {
    public GuestSortViewHolder target;

    @UiThread
    public GuestSortViewHolder_ViewBinding(GuestSortViewHolder target, View source) {
        this.target = target;

        // Each lookup checks that the id exists and that the view is the stated class. If not, the
        // exception reports the quoted field text.
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
        target.ivBgBottom = Utils.findRequiredViewAsType(source, R.id.ivBgBottom, "field 'ivBgBottom'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuestSortViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, which makes the null check above the guard
        // against unbinding twice.
        this.target = null;

        target.ivSort = null;
        target.ivUser = null;
        target.tvUserName = null;
        target.tvAddress = null;
        target.tvSort = null;
        target.ivBgBottom = null;
    }
}
