/*
 * Binds SelfShopOrderFragment's tab indicator and ViewPager from the inflated view and resolves
 * its red and black colours; unbind() drops the two view references and may run only once.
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

public class SelfShopOrderFragment_ViewBinding implements Unbinder {
  public SelfShopOrderFragment target;

  @UiThread
  public SelfShopOrderFragment_ViewBinding(SelfShopOrderFragment target, View source) {
    this.target = target;

    // Both views are required: a layout without either id throws here, during binding, instead of
    // later in the fragment.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);

    // Colours are copied into the fragment as plain ints, so unbind leaves them as they are.
    Context context = source.getContext();
    target.colorRed = ContextCompat.getColor(context, R.color.main_light_red);
    target.colorBlack = ContextCompat.getColor(context, R.color.main_text_black);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfShopOrderFragment target = this.target;
    // Clearing target first makes a second unbind() throw here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
