/*
 * Connects the invoice screen's six text fields to the matching views in the inflated layout and
 * clears those links on unbind. The base activity binding handles the shared title-bar views
 * first.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

/**
 * Binds the title bar (through BaseCommActivity_ViewBinding) and the six invoice EditText fields of
 * the activity to views found under source, and clears them again on unbind.
 */
public class InvoiceManagerActivity_ViewBinding extends BaseCommActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a second unbind call finds it null and throws.
   */
  public InvoiceManagerActivity target;

  @UiThread
  public InvoiceManagerActivity_ViewBinding(InvoiceManagerActivity target, View source) {
    // The superclass binds the shared views before this class looks up the invoice fields; each
    // lookup throws if its view is missing or is not an EditText.
    super(target, source);
    this.target = target;

    target.etDanwei = Utils.findRequiredViewAsType(source, R.id.et_danwei, "field 'etDanwei'", EditText.class);
    target.etShibieCode = Utils.findRequiredViewAsType(source, R.id.et_shibie_code, "field 'etShibieCode'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceManagerActivity target = this.target;
    // A cleared target means unbind already ran once, so repeating it is rejected rather than
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDanwei = null;
    target.etShibieCode = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBank = null;
    target.etBankCode = null;
    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
