/*
 * Fills the fragment's list and refresh-layout fields from the ids rv_list and ptr_layout, keeping
 * the fragment in target until unbind. unbind empties target first, then nulls both fields, and
 * refuses to run twice.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the list and the pull-to-refresh layout of the staff workbench; unbind clears them and may
 * be called only once.
 */
public class TaipingFragment_ViewBinding implements Unbinder {
    public TaipingFragment target;

    @UiThread
    public TaipingFragment_ViewBinding(TaipingFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mRefreshView'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaipingFragment target = this.target;
        // Null here means the bindings were released earlier; the repeat call throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling both fields drops the fragment's hold on the released views.
        target.mRecyclerView = null;
        target.mRefreshView = null;
    }
}
