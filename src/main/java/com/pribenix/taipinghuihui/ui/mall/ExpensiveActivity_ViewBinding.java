/*
 * Binds the two views and two colours of ExpensiveActivity on top of the base activity binding.
 * The super call runs first so the base fields are in place, and unbind clears this class's views
 * before handing over to the base unbind.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExpensiveActivity_ViewBinding extends BaseCommActivity_ViewBinding {
  public ExpensiveActivity target;

  @UiThread
  public ExpensiveActivity_ViewBinding(ExpensiveActivity target, View source) {
    super(target, source);

    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);

    // Colours come from the source view's context and are stored as resolved ARGB ints, so unbind
    // has nothing to clear for them.
    Context context = source.getContext();
    target.colorRed = ContextCompat.getColor(context, R.color.colorRedbill);
    target.colorBlack = ContextCompat.getColor(context, android.R.color.black);
  }

  @Override
  public void unbind() {
    ExpensiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target marks this binding as used, so a repeat unbind throws before the base
    // unbind is reached again.
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;

    // Called last so this class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}
