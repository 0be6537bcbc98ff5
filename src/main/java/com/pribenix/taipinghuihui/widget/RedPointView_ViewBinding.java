package com.pribenix.taipinghuihui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.pribenix.taipinghuihui.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the badge's iv and tv by id. Each view is required and must have the stated type.
 */
public class RedPointView_ViewBinding implements Unbinder {
    public RedPointView target;

    @UiThread
    public RedPointView_ViewBinding(RedPointView target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPointView target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tv = null;
    }
}
