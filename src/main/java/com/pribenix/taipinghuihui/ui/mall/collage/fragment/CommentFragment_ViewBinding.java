/*
 * Connects a CommentFragment to its layout. The constructor looks up the refresh layout and the
 * recycler view by id in the given root view and stores them in the fragment's fields. unbind
 * later clears those fields and this object's link to the fragment.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CommentFragment_ViewBinding implements Unbinder {
  public CommentFragment fragment;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", PtrClassicFrameLayout.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.fragment;
    // A second unbind finds the link already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
