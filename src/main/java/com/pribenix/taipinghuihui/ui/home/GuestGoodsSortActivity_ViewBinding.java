/*
 * ButterKnife view binding for GuestGoodsSortActivity: it looks up its three required views in the
 * inflated layout, assigns them to the activity's fields, and clears them on unbind. The base
 * binding class handles the inherited views through the super calls.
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

public class GuestGoodsSortActivity_ViewBinding extends BaseCommActivity_ViewBinding {
    public GuestGoodsSortActivity target;

    @UiThread
    public GuestGoodsSortActivity_ViewBinding(GuestGoodsSortActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", PtrClassicFrameLayout.class);
        target.goodGuestRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodGuest_recyclerView, "field 'goodGuestRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GuestGoodsSortActivity target = this.target;
        // A second unbind finds target null and throws, because the first unbind cleared it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.multipleStatusView = null;
            target.refreshView = null;
            target.goodGuestRecyclerView = null;
            // The superclass clears its own bindings only after this class's fields are cleared.
            super.unbind();
        }
    }
}
