/*
 * Binds VerificationSessionActivity's RecyclerView from the source view and clears it again in
 * unbind.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class VerificationSessionActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    public VerificationSessionActivity target;

    @UiThread
    public VerificationSessionActivity_ViewBinding(VerificationSessionActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no view with this id or it is not a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VerificationSessionActivity target = this.target;
        // A second unbind fails, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;

        super.unbind();
    }
}
