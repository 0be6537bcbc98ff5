/*
 * ButterKnife view binding for GuestSortActivity: it looks up the list, refresh and status views,
 * assigns them to the activity's fields, and clears them on unbind. The base binding class handles
 * its own views through the super calls.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GuestSortActivity_ViewBinding extends BaseCommActivity_ViewBinding {
    public GuestSortActivity target;

    @UiThread
    public GuestSortActivity_ViewBinding(GuestSortActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing or the view type differs, naming the field in
        // the message.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_view, "field 'multiStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        GuestSortActivity target = this.target;
        // Calling unbind twice throws, since the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recycler = null;
            target.refreshLayout = null;
            target.multiStatusView = null;
            // The superclass is unbound last, after this class's own fields are cleared.
            super.unbind();
        }
    }
}
