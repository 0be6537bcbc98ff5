/*
 * Binds FragmentCollageEnd's status view, refresh layout and RecyclerView from its inflated
 * content by id, and releases them on unbind.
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

public class FragmentCollageEnd_ViewBinding implements Unbinder {
  public FragmentCollageEnd target;

  @UiThread
  public FragmentCollageEnd_ViewBinding(FragmentCollageEnd target, View source) {
    this.target = target;

    // Each lookup is required and type-checked. A missing or mistyped view fails here, and the
    // field name in the message identifies which one.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multi_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.pcf_refresh, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_collegeList, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCollageEnd target = this.target;
    // A second unbind throws. target is cleared before the view fields so the instance cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mPtrClassicFrameLayout = null;
    target.mRecyclerView = null;
  }
}
