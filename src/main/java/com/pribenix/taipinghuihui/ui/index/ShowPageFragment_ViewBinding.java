/*
 * The constructor finds both views by id in the fragment's root view and writes them into the
 * fragment's fields; unbind drops the stored fragment and then nulls those fields. Binding fails
 * at once if either id is missing or the view has another type.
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
 * Binds the show page's pull-to-refresh layout and list; unbind clears them and may be called only
 * once.
 */
public class ShowPageFragment_ViewBinding implements Unbinder {
    public ShowPageFragment target;

    @UiThread
    public ShowPageFragment_ViewBinding(ShowPageFragment target, View source) {
        this.target = target;

        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshView'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_show_page, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowPageFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, which are then reached through the local copy.
        this.target = null;

        target.mRefreshView = null;
        target.mRecyclerView = null;
    }
}
