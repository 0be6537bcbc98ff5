/*
 * Binds SubscribeOrderFragment's tab indicator and ViewPager and resolves its red and black
 * colours from the view's context; unbind() drops the view references and may run only once.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SubscribeOrderFragment_ViewBinding implements Unbinder {
  public SubscribeOrderFragment target;

  @UiThread
  public SubscribeOrderFragment_ViewBinding(SubscribeOrderFragment target, View source) {
    this.target = target;

    // If either id is missing from the inflated layout, this throws during binding.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);

    Context context = source.getContext();
    // colorBlack is resolved from main_text_black and is used for the unselected titles.
    target.colorRed = ContextCompat.getColor(context, R.color.main_light_red);
    target.colorBlack = ContextCompat.getColor(context, R.color.main_text_black);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind() throw above instead of nulling the fields
    // twice.
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
