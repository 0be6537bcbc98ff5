/*
 * Fills AfterSalesActivity's recycle and refreshableView fields from the inflated layout, failing
 * at bind time if either id is missing or has the wrong type, and clears both again in unbind.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AfterSalesActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
  public AfterSalesActivity target;

  @UiThread
  public AfterSalesActivity_ViewBinding(AfterSalesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshableView, "field 'refreshableView'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    AfterSalesActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refreshableView = null;

    super.unbind();
  }
}
