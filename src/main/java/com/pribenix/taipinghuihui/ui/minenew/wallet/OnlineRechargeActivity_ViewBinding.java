/*
 * Connects OnlineRechargeActivity's amount field and next button to its layout and routes button
 * clicks to onNextStep through a debouncing listener. unbind clears the fields and the listener,
 * and may run only once.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class OnlineRechargeActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  /**
   * target is non-null until unbind. Null marks the bindings as cleared.
   */
  public OnlineRechargeActivity target;

  /**
   * The button is kept so that unbind can remove its click listener.
   */
  public View viewNextStep;

  @UiThread
  public OnlineRechargeActivity_ViewBinding(final OnlineRechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStep'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewNextStep = view;
    // Repeat clicks in quick succession are dropped, so the next screen is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStep();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineRechargeActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRechargeMoney = null;
    target.btnNextStep = null;

    viewNextStep.setOnClickListener(null);
    viewNextStep = null;

    super.unbind();
  }
}
