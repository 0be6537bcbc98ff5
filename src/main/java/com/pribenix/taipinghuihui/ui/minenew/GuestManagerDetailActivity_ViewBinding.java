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

/**
 * Binds the detail activity's views and colours by resource id; each required view that is missing
 * makes binding fail.
 */
public class GuestManagerDetailActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {


    public GuestManagerDetailActivity target;

    @UiThread
    public GuestManagerDetailActivity_ViewBinding(GuestManagerDetailActivity finder, View source) {
        super(finder, source);
        this.target = finder;
        finder.appBar = Utils.findRequiredViewAsType(source, 2131296418, "field 'appBar'", AppBarLayout.class);
        finder.collapsingToolbar = Utils.findRequiredViewAsType(source, 2131296914, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        finder.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        finder.viewPager = Utils.findRequiredViewAsType(source, 2131301163, "field 'viewPager'", ViewPager.class);
        finder.indicator = Utils.findRequiredViewAsType(source, 2131297635, "field 'indicator'", MagicIndicator.class);

        finder.ivAvator = Utils.findRequiredViewAsType(source, 2131297798, "field 'ivAvator'", RoundImageView.class);
        finder.tvName = Utils.findRequiredViewAsType(source, 2131300979, "field 'tvName'", TextView.class);
        finder.ivSex = Utils.findRequiredViewAsType(source, 2131298023, "field 'ivSex'", ImageView.class);
        finder.tvShareInfo = Utils.findRequiredViewAsType(source, 2131300785, "field 'tvShareInfo'", TextView.class);
        finder.tvCallPhone = Utils.findRequiredViewAsType(source, 2131299935, "field 'tvCallPhone'", TextView.class);
        finder.tvLocation = Utils.findRequiredViewAsType(source, 2131300450, "field 'tvLocation'", TextView.class);
        finder.llAddress = Utils.findRequiredViewAsType(source, 2131298258, "field 'llAddress'", LinearLayout.class);
        finder.ivAddress = Utils.findRequiredViewAsType(source, 2131297783, "field 'ivAddress'", ImageView.class);

        Context context = source.getContext();
        // Colours are resolved once at bind time from the view's context, so later theme changes
        // are not picked up.
        finder.colorBlack = ContextCompat.getColor(context, 2131100046);
        finder.colorBlue = ContextCompat.getColor(context, 2131100047);
    }


    @Override
    public void unbind() {
        GuestManagerDetailActivity target = this.target;
        // unbind may run only once; a second call throws because target was cleared the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Views are nulled before super.unbind so the activity keeps no references after
        // unbinding.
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

        super.unbind();
    }
}
