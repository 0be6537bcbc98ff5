/*
 * Copies three views out of an inflated fragment layout into the fields of ExpHistoryFragment, and
 * later clears those fields in unbind. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view is the wrong type, so
 * this must run after the layout exists.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ExpHistoryFragment_ViewBinding implements Unbinder {
  public ExpHistoryFragment target;

  @UiThread
  public ExpHistoryFragment_ViewBinding(ExpHistoryFragment target, View source) {
    this.target = target;

    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.pfl_categories_refresh, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpHistoryFragment target = this.target;
    // The target is copied to a local before the field is nulled, so a second unbind fails fast
    // while the first can still clear the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mPtrClassicFrameLayout = null;
    target.mRecyclerView = null;
  }
}
