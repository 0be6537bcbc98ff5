/*
 * Binds FundingDetailActivity's three tab views. Each gets a debounced click listener that
 * forwards to onChange, and the same three views are collected into the activity's views list in a
 * fixed order. unbind clears the list, detaches and drops the three listeners, then calls the
 * parent's unbind; a second call throws.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;

public class FundingDetailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public FundingDetailActivity target;

  /**
   * Tab views are kept here only so unbind can remove their listeners.
   */
  public View viewProposer;

  public View viewPayment;

  public View viewPrepaid;

  @UiThread
  public FundingDetailActivity_ViewBinding(final FundingDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wallet_menu_proposer, "method 'onChange'");
    viewProposer = view;
    // The debouncing listener ignores a repeat click that comes right after an earlier one, so one
    // fast double tap triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_menu_payment, "method 'onChange'");
    viewPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_menu_prepaid, "method 'onChange'");
    viewPrepaid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    // The argument order sets the list indexes selectTab relies on; each lookup throws if its view
    // is missing, so all three entries are present.
    target.views = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.wallet_menu_proposer, "field 'views'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.wallet_menu_payment, "field 'views'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.wallet_menu_prepaid, "field 'views'", TextView.class));
  }

  @Override
  public void unbind() {
    FundingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing this field stops the activity from reaching the tab views through views after
    // unbind.
    target.views = null;

    viewProposer.setOnClickListener(null);
    viewProposer = null;
    viewPayment.setOnClickListener(null);
    viewPayment = null;
    viewPrepaid.setOnClickListener(null);
    viewPrepaid = null;

    super.unbind();
  }
}
