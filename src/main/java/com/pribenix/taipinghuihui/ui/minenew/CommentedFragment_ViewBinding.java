/*
 * Binds the comment list fragment's status view, pull-to-refresh container and recycler view from
 * a root view, and clears them again on unbind. The constructor fails with an exception naming the
 * field when an id is missing or the view has the wrong type. unbind throws if called a second
 * time, because it nulls its target before clearing the fields.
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CommentedFragment_ViewBinding implements Unbinder {
  public CommentedFragment target;

  @UiThread
  public CommentedFragment_ViewBinding(CommentedFragment target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", PtrClassicFrameLayout.class);
    target.ryComments = Utils.findRequiredViewAsType(source, R.id.ry_comments, "field 'ryComments'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentedFragment target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.refreshView = null;
    target.ryComments = null;
  }
}
