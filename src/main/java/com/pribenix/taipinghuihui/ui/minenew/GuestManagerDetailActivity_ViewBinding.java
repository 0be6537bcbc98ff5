/*
 * Binds the detail activity's views and colors from an inflated layout. The constructor looks up
 * each view by id and writes it into the activity's fields, then resolves the two colors; unbind
 * later clears the view fields. Every view is required, so a missing id or a wrong view type stops
 * binding with an exception naming the field.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.RoundImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuestManagerDetailActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {


    /**
     * Activity being bound; it is set in the constructor and cleared by unbind, which uses null to
     * detect a second call.
     */
    public GuestManagerDetailActivity target;

    @UiThread
    public GuestManagerDetailActivity_ViewBinding(GuestManagerDetailActivity finder, View source) {
        // The superclass binds the base activity's views first, from the same source view.
        super(finder, source);
        this.target = finder;
        finder.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
        finder.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        finder.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        finder.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        finder.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);

        finder.ivAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'ivAvator'", RoundImageView.class);
        finder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        finder.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        finder.tvShareInfo = Utils.findRequiredViewAsType(source, R.id.tv_share_info, "field 'tvShareInfo'", TextView.class);
        finder.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
        finder.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        finder.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        finder.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);

        // Colors are read once through the source view's context and stored as plain ints.
        Context context = source.getContext();
        finder.colorBlack = ContextCompat.getColor(context, R.color.color_black);
        finder.colorBlue = ContextCompat.getColor(context, R.color.color_blue);
    }


    @Override
    public void unbind() {
        GuestManagerDetailActivity target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; the color ints are left as they are.
        target.appBar = null;
        target.collapsingToolbar = null;
        target.toolbar = null;
        target.viewPager = null;
        target.indicator = null;

        target.ivAvator = null;
        target.tvName = null;
        target.ivSex = null;
        target.tvShareInfo = null;
        target.tvCallPhone = null;
        target.tvLocation = null;
        target.llAddress = null;
        target.ivAddress = null;

        // The superclass is unbound last, after this class's own fields.
        super.unbind();
    }
}
