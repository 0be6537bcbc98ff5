/*
 * Fills BannerView's pager and indicator fields from a source view hierarchy by id, and clears
 * them again on unbind.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class BannerView_ViewBinding implements Unbinder {
    public BannerView target;

    @UiThread
    public BannerView_ViewBinding(BannerView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mIndicator'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerView target = this.target;
        // Unbind works once: target is nulled before the fields are cleared, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mIndicator = null;
    }
}
