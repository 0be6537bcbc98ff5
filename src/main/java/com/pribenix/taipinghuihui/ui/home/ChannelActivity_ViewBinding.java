/*
 * Connects ChannelActivity's annotated fields and click handler to the views under a given root
 * view. Each required view is looked up by id and cast to its field type, the finish view gets a
 * debounced click listener that calls onChannelFinish, and the drawable field is loaded through
 * the root's context. unbind reverses this once by nulling the view fields and detaching the click
 * listener.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class ChannelActivity_ViewBinding implements Unbinder {
  public ChannelActivity target;

  public View finishView;

  /**
   * The string passed to each lookup names the field or method in the exception thrown when the
   * layout lacks that id.
   */
  @UiThread
  public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
    this.target = target;
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rvMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'rvMine'", RecyclerView.class);
    target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onChannelFinish'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChannelFinish();
      }
    });
    Context context = source.getContext();
    target.mineDrawable = ContextCompat.getDrawable(context, R.drawable.icon_getlocation);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvEdit = null;
    target.rvMine = null;
    target.rvTuijian = null;

    // The listener is removed so the finish view no longer refers to the activity; mineDrawable
    // keeps its value.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
