/*
 * Connects a PicShareActivity to its inflated layout. The constructor looks up the grid into the
 * target's gridView and puts click listeners on the cancel button and the outside area, and unbind
 * undoes all of it. Construction must run on the UI thread after the layout exists, since each
 * lookup is required and fails when its view id is absent. Unbind may run only once.
 */
package com.pribenix.taipinghuihui.apshare;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.pribenix.taipinghuihui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PicShareActivity_ViewBinding implements Unbinder {
    public PicShareActivity target;
    /**
     * Kept so unbind can remove the listener set on each view, because the target holds no
     * reference to these two views.
     */
    public View cancelView;
    public View outsideView;

    @UiThread
    public PicShareActivity_ViewBinding(final PicShareActivity target, View source) {
        this.target = target;
        target.gridView = Utils.findRequiredViewAsType(source, R.id.share_picture_gv, "field 'gridView'", GridView.class);
        // Cancel and the area outside the sheet are required and both call onShare(), which closes
        // the sheet.
        View view = Utils.findRequiredView(source, R.id.share_picture_cancel, "method 'onShare'");
        this.cancelView = view;
        // A debouncing listener filters rapid repeat taps before calling onShare.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShare();
            }
        });
        View outside = Utils.findRequiredView(source, R.id.outside, "method 'onShare'");
        this.outsideView = outside;
        outside.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PicShareActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent. Nulling the view fields and removing
        // both listeners means no listener still reaches the activity.
        this.target = null;
        target.gridView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.outsideView.setOnClickListener(null);
        this.outsideView = null;
    }
}
