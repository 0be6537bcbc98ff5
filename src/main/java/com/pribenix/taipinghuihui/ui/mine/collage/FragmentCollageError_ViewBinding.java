/*
 * Binds FragmentCollageError's status view, refresh layout and RecyclerView from its content view,
 * and clears them when unbound.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentCollageError_ViewBinding implements Unbinder {
  public FragmentCollageError target;

  @UiThread
  public FragmentCollageError_ViewBinding(FragmentCollageError target, View source) {
    this.target = target;

    // Required, typed lookups. If an id is absent or has the wrong view class, binding fails
    // immediately and names the field.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multi_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.pcf_refresh, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_collegeList, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCollageError target = this.target;
    // Unbinding twice throws. The target reference is dropped first, then the view fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mPtrClassicFrameLayout = null;
    target.mRecyclerView = null;
  }
}
