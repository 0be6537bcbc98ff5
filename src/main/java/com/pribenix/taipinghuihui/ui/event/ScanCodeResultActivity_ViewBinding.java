/*
 * Binds ScanCodeResultActivity's two layouts, its card code text and its commit click to views in
 * the source view, and clears them again in unbind.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class ScanCodeResultActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    /**
     * Set back to null by unbind, which marks the bindings as cleared.
     */
    public ScanCodeResultActivity target;
    public View commitView;

    @UiThread
    public ScanCodeResultActivity_ViewBinding(ScanCodeResultActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if a view is missing or has the wrong type, so the layout must define these ids.
        target.llNofield = Utils.findRequiredViewAsType(source, R.id.ll_nofield, "field 'llNofield'", LinearLayout.class);
        target.llNOActivation = Utils.findRequiredViewAsType(source, R.id.ll_no_activation, "field 'llNOActivation'", LinearLayout.class);
        target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.commit, "method 'onCommit'");
        commitView = view;
        // The debouncing listener ignores rapid repeated clicks before calling onCommit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommit();
            }
        });
    }

    @Override
    public void unbind() {
        ScanCodeResultActivity target = this.target;
        if (target == null) {
            // A second unbind fails, because target was nulled by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llNofield = null;
        target.llNOActivation = null;
        target.tvCardCode = null;

        // The listener is removed before the view reference is dropped, so the view no longer
        // calls into the activity.
        commitView.setOnClickListener(null);
        commitView = null;

        super.unbind();
    }
}
