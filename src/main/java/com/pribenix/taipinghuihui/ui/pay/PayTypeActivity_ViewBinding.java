/*
 * Binds the views of a payment-type screen to fields of a PayTypeActivity with Butter Knife. The
 * constructor looks up each view by resource id inside the given source view and stores it on the
 * target. unbind later sets those same fields to null, so the activity stops holding the views.
 */
package com.pribenix.taipinghuihui.ui.pay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class PayTypeActivity_ViewBinding<T extends PayTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id, so the layout must contain every
    // id below. The string names the field in that error message.
    target.zfbBtn = Utils.findRequiredView(source, R.id.zfb_btn, "field 'zfbBtn'");
    target.zfb = Utils.findRequiredViewAsType(source, R.id.zfb, "field 'zfb'", LinearLayout.class);
    target.wxBtn = Utils.findRequiredView(source, R.id.wx_btn, "field 'wxBtn'");
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", LinearLayout.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    // The field titleBack is filled from the id ordinary_titlebar_msg_img, whose name does not
    // match the field's.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.ordinary_titlebar_msg_img, "field 'titleBack'", YanweiTextView.class);
    target.walletBtn = Utils.findRequiredView(source, R.id.wallet_btn, "field 'walletBtn'");
    target.walletTxt = Utils.findRequiredViewAsType(source, R.id.wallet_txt, "field 'walletTxt'", TextView.class);
    target.wallet = Utils.findRequiredViewAsType(source, R.id.wallet, "field 'wallet'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvPrice'", TextView.class);
    target.walletImg = Utils.findRequiredViewAsType(source, R.id.wallet_img, "field 'walletImg'", YanweiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zfbBtn = null;
    target.zfb = null;
    target.wxBtn = null;
    target.wx = null;
    target.submitBtn = null;
    target.titleBack = null;
    target.walletBtn = null;
    target.walletTxt = null;
    target.wallet = null;
    target.tvPrice = null;
    target.walletImg = null;

    // Clearing target last is what makes any later unbind fail the check above.
    this.target = null;
  }
}
