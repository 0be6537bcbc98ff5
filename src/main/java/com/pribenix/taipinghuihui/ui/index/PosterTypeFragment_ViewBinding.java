/*
 * Binds the poster fragment's refresh layout, status view and recycler view from its root view
 * into the matching fields. unbind nulls them again, so the fragment holds no views after
 * teardown. A second unbind throws, and a subclass that overrides unbind must call this one.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PosterTypeFragment_ViewBinding implements Unbinder {
    public PosterTypeFragment target;

    @UiThread
    public PosterTypeFragment_ViewBinding(PosterTypeFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when source lacks that id or the
        // view has another type.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", PtrClassicFrameLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosterTypeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshView = null;
        target.multipleStatusView = null;
        target.recyclerView = null;
    }
}
