/*
 * Binds DiscountActivity's title bar and grid from the inflated layout and later releases them.
 * Each view is a required lookup by id cast to the field's type. unbind nulls both fields and
 * throws if it is called again after the target was cleared.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.TitleBarOrdinary;
import com.pribenix.taipinghuihui.widget.rfrecyclerview.AnimRFRecyclerView;

public class DiscountActivity_ViewBinding implements Unbinder {
    public DiscountActivity target;

    @UiThread
    public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarOrdinary.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", AnimRFRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscountActivity target = this.target;
        // The target is nulled before the fields, so a repeated unbind fails here rather than
        // touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.recycler = null;
    }
}
