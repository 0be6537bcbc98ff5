/*
 * Finds VisitorListAcitiviy's status view, pull-to-refresh frame and RecyclerView by id, after the
 * MvpBaseActivity binding has bound its own fields. On unbind it nulls these three fields before
 * letting the base binding clear the rest.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VisitorListAcitiviy_ViewBinding extends MvpBaseActivity_ViewBinding {
  /**
   * Held for unbind; it is null once the binding is released.
   */
  public VisitorListAcitiviy target;

  @UiThread
  public VisitorListAcitiviy_ViewBinding(VisitorListAcitiviy target, View source) {
    super(target, source);

    this.target = target;

    // If activity_visitor_list lacks one of these ids, or holds a view of a different type, the
    // lookup throws at bind time with the field name in the message.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mClassicFrameLayout, "field 'mClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisitorListAcitiviy target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mClassicFrameLayout = null;
    target.mRecyclerView = null;

    // Runs after the three fields are nulled, so the base binding releases its part last.
    super.unbind();
  }
}
