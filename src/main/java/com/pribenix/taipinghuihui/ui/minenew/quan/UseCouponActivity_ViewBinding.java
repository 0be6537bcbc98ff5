/*
 * Binding class that connects UseCouponActivity's four views and two colors after the base
 * screen's binding has run. The colors are resolved once, through ContextCompat with the root
 * view's context, and stored as plain ints. unbind nulls the four view fields, not the colors, and
 * then calls the base unbind. A second call throws because target is already cleared.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UseCouponActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    public UseCouponActivity target;

    @UiThread
    public UseCouponActivity_ViewBinding(UseCouponActivity target, View source) {
        // The base binding runs first, so its fields are bound before this class's fields.
        super(target, source);

        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The colors come from the context of the bound root view.
        Context context = source.getContext();
        target.colorRed = ContextCompat.getColor(context, R.color.c_red_cd);
        target.colorBlack = ContextCompat.getColor(context, R.color.c_666);
    }

    @Override
    public void unbind() {
        UseCouponActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The color fields are ints, so only the view fields need clearing.
        target.magicIndicator = null;
        target.vp = null;
        target.tvBack = null;
        target.tvContent = null;

        super.unbind();
    }
}
