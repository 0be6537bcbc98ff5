/*
 * Assigns PayPassDialog's amount, passeditview and backbtn from the inflated layout, and nulls
 * them again on unbind.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.PassEditView;
import com.pribenix.taipinghuihui.widget.BoldTextView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class PayPassDialog_ViewBinding implements Unbinder {
  public PayPassDialog target;

  @UiThread
  public PayPassDialog_ViewBinding(PayPassDialog target, View source) {
    this.target = target;

    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", BoldTextView.class);
    target.passeditview = Utils.findRequiredViewAsType(source, R.id.passeditview, "field 'passeditview'", PassEditView.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'backbtn'", YanweiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPassDialog target = this.target;
    // After the first unbind target is null, so a repeated unbind throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.passeditview = null;
    target.backbtn = null;
  }
}
