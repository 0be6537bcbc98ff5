/*
 * Attaches AllCareFragment's RecyclerView from the inflated layout on construction and detaches it
 * again in unbind; each binding can be unbound only once.
 */
package com.pribenix.taipinghuihui.ui.mall.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

/**
 * Binds and clears the list of AllCareFragment.
 */
public class AllCareFragment_ViewBinding implements Unbinder {
  public AllCareFragment target;

  @UiThread
  public AllCareFragment_ViewBinding(AllCareFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with id recyclerView or that view is not a RecyclerView,
    // naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCareFragment target = this.target;
    // A second unbind fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
