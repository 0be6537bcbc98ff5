/*
 * Fills MoneyCashFragment's list and status fields from its inflated layout and releases them on
 * unbind. Unlike the goods-coupon binding, the list is found under recycler_view, and both views
 * must exist or binding throws.
 */
package com.pribenix.taipinghuihui.ui.cash.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

public class MoneyCashFragment_ViewBinding implements Unbinder {
  public MoneyCashFragment target;

  @UiThread
  public MoneyCashFragment_ViewBinding(MoneyCashFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyCashFragment target = this.target;
    // Guards against a second unbind, since the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStatusView = null;
  }
}
