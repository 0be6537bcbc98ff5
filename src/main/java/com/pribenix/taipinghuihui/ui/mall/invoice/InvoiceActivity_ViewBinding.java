/*
 * Binds an InvoiceActivity to its inflated layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also attaches a debounced click listener
 * that forwards taps on the bill view to onBillClick, and loads two colors and two drawables
 * through the layout's Context. unbind reverses this by nulling the view fields and detaching that
 * listener. unbind works once per binding; a second call throws IllegalStateException.
 */
package com.pribenix.taipinghuihui.ui.mall.invoice;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.TextTab;

/**
 * Invoice activity view binding
 */
public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  public InvoiceActivity target;

  /**
   * Kept only so unbind can remove the listener attached here; this view is never stored on the
   * activity itself.
   */
  public View billClickView;

  /**
   * Each findRequiredView call throws if source has no view with that id, and the AsType variants
   * also throw if the view has a different class. The quoted description names the field in that
   * error, so a layout edit that drops or retypes one of these ids fails here instead of at first
   * use.
   */
  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.activityStartAdMain = Utils.findRequiredViewAsType(source, R.id.activity_start_ad_main, "field 'activityStartAdMain'", LinearLayout.class);
    target.invoiceBtn = Utils.findRequiredViewAsType(source, R.id.invoice_btn, "field 'invoiceBtn'", TextView.class);
    target.btSecond = Utils.findRequiredViewAsType(source, R.id.bt_second, "field 'btSecond'", TextView.class);
    target.btThird = Utils.findRequiredViewAsType(source, R.id.bt_third, "field 'btThird'", TextView.class);
    target.objectType = Utils.findRequiredViewAsType(source, R.id.object_type, "field 'objectType'", RadioGroup.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", TextView.class);
    target.etShibieCode = Utils.findRequiredViewAsType(source, R.id.et_shibie_code, "field 'etShibieCode'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", TextView.class);
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", TextView.class);
    // btAlter, customVoice, selectGroup, rlAddress and openInvoiceHint are fetched as plain Views
    // with no type check, unlike the typed lookups around them.
    target.btAlter = Utils.findRequiredView(source, R.id.bt_alter, "field 'btAlter'");
    target.customVoice = Utils.findRequiredView(source, R.id.custom_voice, "field 'customVoice'");
    target.tabAddress = Utils.findRequiredViewAsType(source, R.id.tab_address, "field 'tabAddress'", TextTab.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressDes = Utils.findRequiredViewAsType(source, R.id.address_des, "field 'addressDes'", TextView.class);
    target.selectGroup = Utils.findRequiredView(source, R.id.select_group, "field 'selectGroup'");
    target.btPerson = Utils.findRequiredViewAsType(source, R.id.bt_person, "field 'btPerson'", RadioButton.class);
    target.rlAddress = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.openInvoiceHint = Utils.findRequiredView(source, R.id.open_invoice_hint, "field 'openInvoiceHint'");
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", LinearLayout.class);
    target.electInvoiceTv = Utils.findRequiredViewAsType(source, R.id.elect_invoice_tv, "field 'electInvoiceTv'", TextView.class);
    // The field emailTv is filled from the et_email id, so field name and resource name differ
    // here.
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bill_click_view, "method 'onBillClick'");
    billClickView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a double tap does not run onBillClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBillClick();
      }
    });
    // Colors and drawables resolve through the layout's Context, so they follow its theme and
    // configuration, and ContextCompat covers API-level differences.
    Context context = source.getContext();
    target.colorRed = ContextCompat.getColor(context, R.color.color_fa3333);
    target.colorBlack = ContextCompat.getColor(context, R.color.color_666666);
    target.bgRed = ContextCompat.getDrawable(context, R.drawable.fe_btn_style);
    target.bgBlack = ContextCompat.getDrawable(context, R.drawable.line_gray_small_corner);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then cleared before any field is touched, so a second unbind finds null
    // and throws instead of clearing twice.
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled, so the activity no longer holds the views; the color ints
    // and drawables set in the constructor stay assigned.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.activityStartAdMain = null;
    target.invoiceBtn = null;
    target.btSecond = null;
    target.btThird = null;
    target.objectType = null;
    target.etCompany = null;
    target.etShibieCode = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBank = null;
    target.etBankCode = null;
    target.btAlter = null;
    target.customVoice = null;
    target.tabAddress = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressDes = null;
    target.selectGroup = null;
    target.btPerson = null;
    target.rlAddress = null;
    target.openInvoiceHint = null;
    target.addressLayout = null;
    target.emailLayout = null;
    target.electInvoiceTv = null;
    target.emailTv = null;

    // Removes the anonymous listener, which captures target, from the bill view.
    billClickView.setOnClickListener(null);
    billClickView = null;
  }
}
