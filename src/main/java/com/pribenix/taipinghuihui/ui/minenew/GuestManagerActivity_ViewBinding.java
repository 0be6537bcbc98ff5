/*
 * Butter Knife view binding for GuestManagerActivity. The constructor runs the base binding first,
 * then looks up each view by id in the inflated source as the field's type, and resolves the two
 * colour resources through the source's context. unbind clears the target reference and nulls
 * every view field before the base class clears its own. A second unbind throws
 * IllegalStateException.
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

public class GuestManagerActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  /**
   * Held until unbind; null marks a binding that has already been cleared.
   */
  public GuestManagerActivity target;

  @UiThread
  public GuestManagerActivity_ViewBinding(GuestManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'ivAvator'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvShareInfo = Utils.findRequiredViewAsType(source, R.id.tv_share_info, "field 'tvShareInfo'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);

    // The colours become plain ints, so unbind has no need to clear them.
    Context context = source.getContext();
    target.colorBlack = ContextCompat.getColor(context, R.color.color_black);
    target.colorBlue = ContextCompat.getColor(context, R.color.color_blue);
  }

  @Override
  public void unbind() {
    GuestManagerActivity target = this.target;
    // Checked before clearing, so a repeated unbind fails at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
