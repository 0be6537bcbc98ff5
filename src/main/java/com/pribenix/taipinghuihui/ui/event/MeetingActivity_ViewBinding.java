/*
 * Binds MeetingActivity's empty layout, refresh frame and list view from the inflated layout, and
 * clears them again in unbind. The empty layout is looked up as optional, so it stays null when
 * the layout lacks it. The other two views are required and fail on lookup if missing. A second
 * unbind throws.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MeetingActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public MeetingActivity target;

  @UiThread
  public MeetingActivity_ViewBinding(MeetingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup leaves null if absent, which is why the activity checks mEmptyLayout before
    // every use.
    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.mEmptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshableView, "field 'refreshableView'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingActivity target = this.target;
    // target doubles as the "still bound" flag, so unbinding twice throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.refreshableView = null;
    target.recyclerView = null;

    super.unbind();
  }
}
