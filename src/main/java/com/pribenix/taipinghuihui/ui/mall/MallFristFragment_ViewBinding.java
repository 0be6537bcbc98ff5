/*
 * Connects the fragment's three annotated view fields to views found in the inflated layout,
 * failing with an error if any required view is missing, and clears them again on unbind.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.rfrecyclerview.AnimRFRecyclerView;

public class MallFristFragment_ViewBinding implements Unbinder {
    public MallFristFragment target;

    @UiThread
    public MallFristFragment_ViewBinding(MallFristFragment target, View source) {
        this.target = target;
        // Each lookup checks the view id and casts to the given type, using the quoted field name
        // in the error message.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", AnimRFRecyclerView.class);
        target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", RecyclerView.class);
        target.fabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fabTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallFristFragment target = this.target;
        // A second unbind finds target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.titleContainer = null;
        target.fabTop = null;
    }
}
