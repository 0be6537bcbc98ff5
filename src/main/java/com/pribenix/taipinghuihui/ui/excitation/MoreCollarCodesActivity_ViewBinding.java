/*
 * ButterKnife binding for MoreCollarCodesActivity: after the base binding, it finds the pager and
 * counter text view in source and stores them on the activity, and unbind clears them.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class MoreCollarCodesActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {

    public MoreCollarCodesActivity target;
    @UiThread
    public MoreCollarCodesActivity_ViewBinding(MoreCollarCodesActivity target,
            View source) {
        super(target, source);

        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        target.tvCardIndex= Utils.findRequiredViewAsType(source, R.id.tv_card_index, "field 'tvCardIndex'", TextView.class);
    }

    @Override
    public void unbind() {
        MoreCollarCodesActivity target = this.target;
        // Throws on a second unbind. The fields are nulled before the base unbind, so no view
        // reference outlives the binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvCardIndex=null;

        super.unbind();
    }
}
