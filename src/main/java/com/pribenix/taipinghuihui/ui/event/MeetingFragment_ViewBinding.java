/*
 * Binds MeetingFragment's empty layout, refresh frame and list view from the fragment's root view,
 * and clears them in unbind. The empty layout is optional and may stay null. The refresh frame and
 * list are required. A second unbind throws.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.BaseNewsFragment_ViewBinding;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MeetingFragment_ViewBinding extends BaseNewsFragment_ViewBinding {
  public MeetingFragment target;

  @UiThread
  public MeetingFragment_ViewBinding(MeetingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup leaves null if absent, which is why the fragment guards every mEmptyLayout
    // use.
    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.mEmptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshableView, "field 'refreshableView'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingFragment target = this.target;
    // target doubles as the "still bound" flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.refreshableView = null;
    target.recyclerView = null;

    super.unbind();
  }
}
