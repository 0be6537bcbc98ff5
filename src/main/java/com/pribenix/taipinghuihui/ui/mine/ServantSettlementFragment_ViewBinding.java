/*
 * Ties ServantSettlementFragment's status view, refresh frame and RecyclerView fields to the views
 * under a root, and clears them on unbind. The constructor sets all three at once. Calling unbind
 * a second time throws, because target is nulled on the first call.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ServantSettlementFragment_ViewBinding implements Unbinder {
  public ServantSettlementFragment target;

  @UiThread
  public ServantSettlementFragment_ViewBinding(ServantSettlementFragment target, View source) {
    this.target = target;

    // A missing multiStateView id, or a view of another type, makes this lookup throw with the
    // field name in the message. The next two lookups follow the same rule.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServantSettlementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mClassicFrameLayout = null;
    target.mRecyclerView = null;
  }
}
