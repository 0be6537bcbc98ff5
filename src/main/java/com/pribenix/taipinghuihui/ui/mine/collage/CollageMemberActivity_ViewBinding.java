/*
 * Connects CollageMemberActivity's three @BindView fields to views found in the inflated layout,
 * after calling the base binding, and clears them again on unbind. Each lookup throws if the id is
 * missing or the view has another type.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CollageMemberActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
  public CollageMemberActivity target;

  @UiThread
  public CollageMemberActivity_ViewBinding(CollageMemberActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollageMemberActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;

    // The base unbind runs last, after this class's fields are nulled.
    super.unbind();
  }
}
