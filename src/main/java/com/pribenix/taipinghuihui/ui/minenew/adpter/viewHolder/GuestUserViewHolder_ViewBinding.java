/*
 * Fills GuestUserViewHolder's image and name fields from a source view and clears them in unbind.
 * Both lookups are required and typed, and a second unbind throws.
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

public class GuestUserViewHolder_ViewBinding implements Unbinder {
  public GuestUserViewHolder target;

  @UiThread
  public GuestUserViewHolder_ViewBinding(GuestUserViewHolder target, View source) {
    this.target = target;

    // The description string is what appears in the error if guest_image is missing or is not an
    // ImageView.
    target.guestImage = Utils.findRequiredViewAsType(source, R.id.guest_image, "field 'guestImage'", ImageView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guestImage = null;
    target.tvGuestName = null;
  }
}
