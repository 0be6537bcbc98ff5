/*
 * Fills the six GuestDynamicViewHolder fields from a source view, then clears them in unbind so
 * the holder keeps no view references. Every lookup is required, so a missing id or a view of the
 * wrong class stops binding with an IllegalStateException that names the field.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class GuestDynamicViewHolder_ViewBinding implements Unbinder {
  public GuestDynamicViewHolder target;

  @UiThread
  public GuestDynamicViewHolder_ViewBinding(GuestDynamicViewHolder target, View source) {
    this.target = target;

    // Both line views are fetched without a type check because the holder only needs them as View;
    // the four text fields are checked against TextView.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.tvDynamicTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_time, "field 'tvDynamicTime'", TextView.class);
    target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_content, "field 'tvDynamicContent'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind takes target into a local, throws if it is already null, then nulls this.target
    // first, so only the first of two calls clears the fields.
    GuestDynamicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in declaration order; the order has no effect, but each one added to the
    // holder needs a line here too.
    target.lineTop = null;
    target.lineBottom = null;
    target.tvDynamicTime = null;
    target.tvDynamicContent = null;
    target.tvBuyCount = null;
    target.tvShareCount = null;
  }
}
