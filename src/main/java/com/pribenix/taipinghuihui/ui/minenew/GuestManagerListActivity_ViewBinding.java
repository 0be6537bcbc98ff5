/*
 * Binds the list activity's status view, list and refresh layout by id, reads the title string
 * from resources, and clears the three view fields in unbind. Each lookup is required, so a
 * missing id or wrong view type throws an exception naming the field.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GuestManagerListActivity_ViewBinding extends BaseCommActivity_ViewBinding {


    public GuestManagerListActivity target;

    @UiThread
    public GuestManagerListActivity_ViewBinding(GuestManagerListActivity finder, View source) {
        super(finder, source);
        // Target is kept so unbind can clear the same activity's fields.
        this.target = finder;
        finder.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        finder.guestListView = Utils.findRequiredViewAsType(source, R.id.guest_list_view, "field 'guestListView'", RecyclerView.class);
        finder.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshable_view, "field 'refreshableView'", PtrClassicFrameLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // The title string is looked up once at bind time; unbind leaves it in place.
        finder.title = res.getString(R.string.guest_manager);
    }


    @Override
    public void unbind() {
        GuestManagerListActivity target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.guestListView = null;
        target.refreshableView = null;


        super.unbind();
    }
}
