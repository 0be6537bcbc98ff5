/*
 * Binds CheckSpuMendianActivity's recycler view from the given source view after the base binding
 * has bound its own views, and clears it again on unbind.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

public class CheckSpuMendianActivity_ViewBinding extends BaseCommActivity_ViewBinding {
    public CheckSpuMendianActivity target;

    @UiThread
    public CheckSpuMendianActivity_ViewBinding(CheckSpuMendianActivity target, View source) {
        super(target, source);
        this.target = target;
        // A missing view, or one of another type, throws here, and the message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckSpuMendianActivity target = this.target;
        // The first unbind nulls target, so a second call reaches the exception.
        if (target != null) {
            this.target = null;
            target.mRecyclerView = null;
            // The base binding is cleared only after this class's own field.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
