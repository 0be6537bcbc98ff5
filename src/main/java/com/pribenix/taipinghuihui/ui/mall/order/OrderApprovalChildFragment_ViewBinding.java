/*
 * Connects OrderApprovalChildFragment's three bound fields to views in its layout on construction
 * and sets them back to null in unbind; a second unbind throws IllegalStateException.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderApprovalChildFragment_ViewBinding implements Unbinder {
  public OrderApprovalChildFragment target;

  @UiThread
  public OrderApprovalChildFragment_ViewBinding(OrderApprovalChildFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, naming the field in the
    // message.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'statusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderApprovalChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.statusView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
