/*
 * Connects ChangePhoneActivity to its layout through ButterKnife. The constructor stores the
 * tv_phone view in the target's field and makes clicks on the change view call onChange; unbind
 * undoes both and may run only once.
 */
package com.pribenix.taipinghuihui.ui.mine.bindphone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class ChangePhoneActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    public ChangePhoneActivity target;
    public View changeView;

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the view is missing or of another type; the quoted text
        // names the field in that error.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.change, "method 'onChange'");
        this.changeView = view;
        // DebouncingOnClickListener ignores a click that follows right after another, so a double
        // tap does not start two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChange();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws. Clearing the target,
        // the field and the listener drops the references to the activity.
        ChangePhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvPhone = null;
            this.changeView.setOnClickListener(null);
            this.changeView = null;
            super.unbind();
        }
    }
}
