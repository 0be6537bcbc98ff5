/*
 * Binds the purchase order fragment to its inflated layout. The constructor fills the indicator
 * and pager fields by id and turns two color resources into int fields. unbind drops the view
 * references again.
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

public class PurchaseOrderFragment_ViewBinding implements Unbinder {
  public PurchaseOrderFragment target;

  @UiThread
  public PurchaseOrderFragment_ViewBinding(PurchaseOrderFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from source or holds a view of another type.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    Context context = source.getContext();
    target.colorRed = ContextCompat.getColor(context, R.color.title_red);
    target.colorBlack = ContextCompat.getColor(context, R.color.descriptionV2);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind call fail at the check above.
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
