/*
 * Connects GoodsCommentsFragment's six view fields to views found in the given source view, and
 * sets them back to null on unbind. The fragment must not use these fields after unbind. Lookups
 * happen once, in the constructor, on the UI thread.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GoodsCommentsFragment_ViewBinding implements Unbinder {
    public GoodsCommentsFragment target;

    @UiThread
    public GoodsCommentsFragment_ViewBinding(GoodsCommentsFragment target, View source) {
        // Every lookup is required: a missing view, or one of another type, throws during binding
        // and names the field in the message.
        this.target = target;
        target.llPercent = Utils.findRequiredViewAsType(source, R.id.llPercent, "field 'llPercent'", LinearLayout.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
        target.ryComments = Utils.findRequiredViewAsType(source, R.id.ryComments, "field 'ryComments'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", PtrClassicFrameLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled first, so a repeated unbind finds it null and throws "Bindings already
        // cleared."
        GoodsCommentsFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.llPercent = null;
            target.tvPercent = null;
            target.ryComments = null;
            target.multipleStatusView = null;
            target.refreshView = null;
            target.rlTop = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
