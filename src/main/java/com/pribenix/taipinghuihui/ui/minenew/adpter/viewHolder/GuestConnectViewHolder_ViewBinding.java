/*
 * Fills the four GuestConnectViewHolder fields from a source view and clears them again in unbind.
 * Each lookup is required, so a layout that lacks one of the four ids fails at construction
 * instead of leaving a null field to surface later.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class GuestConnectViewHolder_ViewBinding implements Unbinder {
  public GuestConnectViewHolder target;

  @UiThread
  public GuestConnectViewHolder_ViewBinding(GuestConnectViewHolder target, View source) {
    this.target = target;

    // The two line fields use untyped findRequiredView because the holder declares them as plain
    // View, while the image and name lookups also check the class.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.guestImage = Utils.findRequiredViewAsType(source, R.id.guest_image, "field 'guestImage'", ImageView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestConnectViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTop = null;
    target.guestImage = null;
    target.tvGuestName = null;
    target.lineBottom = null;
  }
}
