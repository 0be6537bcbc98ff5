/*
 * ButterKnife binding for InspireDetailActivity: after the base binding runs, it looks up the
 * status view, refresh layout, list, bottom bar and both buttons in source and stores them on the
 * activity. No click listeners are attached here, because the activity sets its own in
 * showRootDetail.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class InspireDetailActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
    public InspireDetailActivity target;
    @UiThread
    public InspireDetailActivity_ViewBinding(InspireDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'",
                MultipleStatusView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'",
                PtrClassicFrameLayout.class);
        target.inspireRecycler = Utils.findRequiredViewAsType(source, R.id.inspire_recycler, "field 'inspireRecycler'",
                RecyclerView.class);
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", LinearLayout.class);
        target.tvConvertCash = Utils.findRequiredViewAsType(source, R.id.tv_convertCash, "field 'tvConvertCash'", TextView.class);
        target.tvAcceptBtn = Utils.findRequiredViewAsType(source, R.id.tv_accept_btn, "field 'tvAcceptBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        InspireDetailActivity target = this.target;
        // Calling unbind twice throws. The fields are nulled before the base unbind, so the
        // activity holds no view references afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.refreshView = null;
        target.inspireRecycler = null;
        target.bottomBtn = null;
        target.tvConvertCash = null;
        target.tvAcceptBtn = null;

        super.unbind();
    }
}
