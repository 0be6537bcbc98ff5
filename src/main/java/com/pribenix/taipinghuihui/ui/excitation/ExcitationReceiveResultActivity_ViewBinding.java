/*
 * ButterKnife binding for ExcitationReceiveResultActivity: the constructor runs the base binding
 * first, then fills the activity's view fields from source, and unbind clears them before handing
 * off to the base unbind.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

/**
 * Binds the three text views and routes clicks on tv_right and tv_code_show to onInspireCode.
 * viewRight and viewCodeShow keep those two views so unbind can detach their listeners.
 */
public class ExcitationReceiveResultActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    public ExcitationReceiveResultActivity target;
    public View viewRight;

    public View viewCodeShow;

    @UiThread
    public ExcitationReceiveResultActivity_ViewBinding(ExcitationReceiveResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method in its message when the
        // id is absent from the layout, so a layout without tv_right stops binding here.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onInspireCode'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewRight = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a rapid double tap on close or on the code usually reaches onInspireCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInspireCode(p0);
            }
        });
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_code_show, "field 'tvCodeShow' and method 'onInspireCode'");
        target.tvCodeShow = Utils.castView(view, R.id.tv_code_show, "field 'tvCodeShow'", TextView.class);
        viewCodeShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInspireCode(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExcitationReceiveResultActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRight = null;
        target.tvBack = null;
        target.tvCodeShow = null;

        viewRight.setOnClickListener(null);
        viewRight = null;
        viewCodeShow.setOnClickListener(null);
        viewCodeShow = null;

        super.unbind();
    }
}
