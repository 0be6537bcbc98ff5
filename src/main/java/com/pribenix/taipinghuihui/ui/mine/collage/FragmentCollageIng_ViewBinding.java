/*
 * Binds FragmentCollageIng's status view, refresh layout and RecyclerView from its content by id,
 * and nulls them on unbind.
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

public class FragmentCollageIng_ViewBinding implements Unbinder {
  public FragmentCollageIng target;

  @UiThread
  public FragmentCollageIng_ViewBinding(FragmentCollageIng target, View source) {
    this.target = target;

    // Each lookup must succeed with the stated type. Otherwise binding fails here with the field
    // name in the message.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multi_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.pcf_refresh, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_collegeList, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCollageIng target = this.target;
    // Guards against unbinding twice. The target is released before its view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mPtrClassicFrameLayout = null;
    target.mRecyclerView = null;
  }
}
