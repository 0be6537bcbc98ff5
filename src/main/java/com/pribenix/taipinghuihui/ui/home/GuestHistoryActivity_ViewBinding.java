/*
 * ButterKnife view binding for GuestHistoryActivity: it looks up the required list and status
 * views, assigns them to the activity, and clears them on unbind.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

public class GuestHistoryActivity_ViewBinding extends BaseCommActivity_ViewBinding {
    public GuestHistoryActivity target;

    @UiThread
    public GuestHistoryActivity_ViewBinding(GuestHistoryActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if either id is missing from the layout or the view has the wrong type.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_view, "field 'multiStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        GuestHistoryActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recycler = null;
            target.multiStatusView = null;
            super.unbind();
        }
    }
}
