/*
 * Attaches the gold coin detail screen's status view, pull-to-refresh frame and list to the
 * activity's fields once the parent binding has run, and clears them again on unbind. The
 * constructor must run on the UI thread. A view that is missing or has the wrong type makes the
 * required lookup throw at once, so a field is never left null.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GoldCoinDetailActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
    public GoldCoinDetailActivity target;

    @UiThread
    public GoldCoinDetailActivity_ViewBinding(GoldCoinDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.mClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mClassicFrameLayout, "field 'mClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoldCoinDetailActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws, and the fields are
        // cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.mClassicFrameLayout = null;
        target.mRecyclerView = null;

        // This class clears its own fields before the parent binding releases the base views.
        super.unbind();
    }
}
