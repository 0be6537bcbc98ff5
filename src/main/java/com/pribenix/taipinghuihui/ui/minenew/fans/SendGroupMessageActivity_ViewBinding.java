/*
 * Connects SendGroupMessageActivity's three view fields to views found under the given root, and
 * clears them on unbind. The parent binding is set up first and torn down last, and unbind may run
 * only once per instance.
 */
package com.pribenix.taipinghuihui.ui.minenew.fans;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

/**
 * 群发消息
 */
public class SendGroupMessageActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the bindings as released.
     */
    public SendGroupMessageActivity target;


    @UiThread
    public SendGroupMessageActivity_ViewBinding(SendGroupMessageActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the error
        // names the field.
        target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.tvChangeNum, "field 'tvChangeNum'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
    }


    @Override
    public void unbind() {
        SendGroupMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChangeNum = null;
        target.etContent = null;
        target.btnNextStep = null;

        super.unbind();
    }
}
