/*
 * Binds the indicator and view pager of PurchaseOrderParentFragment from its root view and clears
 * both again on unbind. The constructor must run on the UI thread after the layout is inflated.
 * unbind may run only once per binding.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.indicator.MyIndicator;

public class PurchaseOrderParentFragment_ViewBinding implements Unbinder {
  public PurchaseOrderParentFragment target;

  @UiThread
  public PurchaseOrderParentFragment_ViewBinding(PurchaseOrderParentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and its
    // message names the field.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderParentFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with a
    // single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
