/*
 * Binds the views of SureOrderActivityNew's layout into that activity's fields, then clears them
 * again. The constructor looks up each view id under the given root view and assigns the result to
 * the matching field of the target. unbind drops the target reference and nulls the same fields,
 * so a binding can be cleared only once.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.TitleBarOrdinary;

public class SureOrderActivityNew_ViewBinding implements Unbinder {
  public SureOrderActivityNew target;

  @UiThread
  public SureOrderActivityNew_ViewBinding(SureOrderActivityNew target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing under source, and the
    // AsType form also casts to the given class, so a layout without one of these ids fails here
    // at bind time rather than later in the activity.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarOrdinary.class);
    target.shifuJine = Utils.findRequiredViewAsType(source, R.id.shifu_jine, "field 'shifuJine'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvNormalUserHint = Utils.findRequiredViewAsType(source, R.id.tv_normal_user_hint, "field 'tvNormalUserHint'", TextView.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layoutLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureOrderActivityNew target = this.target;
    // A second call finds this.target already cleared by the first one and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the nine fields the constructor assigned; a field added to the constructor
    // needs a matching line here.
    target.topLine = null;
    target.tvLocationDetail = null;
    target.titlebar = null;
    target.shifuJine = null;
    target.submit = null;
    target.recycler = null;
    target.tvCouponAmount = null;
    target.tvNormalUserHint = null;
    target.layoutLocation = null;
  }
}
