/*
 * Connects OpenResultActivity to its layout. It looks up the tip text and the commit button, keeps
 * the button both here and in the activity's btnCommit field, and routes taps to onResult through
 * a debouncing listener. unbind clears both activity fields and the listener, and fails if it is
 * called twice.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class OpenResultActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {

    private OpenResultActivity target;

    private View viewCommit;

    @UiThread
    public OpenResultActivity_ViewBinding(OpenResultActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);

        viewCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onResult'");
        // The same view is cast to Button for the activity field, and the cast fails if the view
        // is another type.
        target.btnCommit = Utils.castView(viewCommit, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResult();
            }
        });
    }

    @Override
    public void unbind() {
        OpenResultActivity target = this.target;
        if (target == null) {
            // A second unbind fails here, because target is cleared just below.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvTip = null;
        target.btnCommit = null;

        viewCommit.setOnClickListener(null);
        viewCommit = null;

        super.unbind();
    }
}
