/*
 * Extends the base list binding for RefundActivity. The constructor lets the base bind its fields
 * first, then looks up the empty layout, refresh frame and recycler view. unbind clears these
 * three before handing off to the base.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RefundActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public RefundActivity target;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    super(target, source);

    this.target = target;

    // The empty layout is an optional lookup, so a layout without that id leaves the field null,
    // matching its Nullable annotation.
    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshable_view, "field 'refreshableView'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.refreshableView = null;
    target.recyclerView = null;

    super.unbind();
  }
}
