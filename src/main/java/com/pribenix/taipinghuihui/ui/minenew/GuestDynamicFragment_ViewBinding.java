/*
 * Binds GuestDynamicFragment's list and status view by id from the inflated layout. unbind clears
 * both fields, and a second call throws because the fragment reference is nulled first.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

public class GuestDynamicFragment_ViewBinding implements Unbinder {
  public GuestDynamicFragment fragment;

  @UiThread
  public GuestDynamicFragment_ViewBinding(GuestDynamicFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    fragment.dynamicListView = Utils.findRequiredViewAsType(source, R.id.dynamic_list_view, "field 'dynamicListView'", RecyclerView.class);
    fragment.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_view, "field 'multiStatusView'", MultipleStatusView.class);
  }

  /**
   * Marked CallSuper, so an override of unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuestDynamicFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.dynamicListView = null;
    target.multiStatusView = null;
  }
}
