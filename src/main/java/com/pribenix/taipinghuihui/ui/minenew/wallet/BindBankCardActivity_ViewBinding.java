/*
 * Binds BindBankCardActivity's views by id when constructed and releases them in unbind. The
 * countdown text, the commit button and the bank-select row each get a debounced click listener
 * that forwards to onBankClick, and each of those views is also kept in a field so the listener
 * can be removed later. It also loads the bank_names string array into the activity's bankNames.
 * unbind clears the activity fields, detaches the three listeners and then calls the parent's
 * unbind; a second call throws.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class BindBankCardActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public BindBankCardActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View viewCountTime;

  public View viewCommit;

  public View viewBankSelect;

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_countTime, "field 'tvCountTime' and method 'onBankClick'");
    target.tvCountTime = Utils.castView(view, R.id.tv_countTime, "field 'tvCountTime'", TextView.class);
    viewCountTime = view;
    // DebouncingOnClickListener ignores a click that arrives right after an earlier one, so a fast
    // double tap reaches onBankClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankClick(p0);
      }
    });
    target.etNo = Utils.findRequiredViewAsType(source, R.id.etNo, "field 'etNo'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onBankClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankClick(p0);
      }
    });
    // The bank-select row is not stored on the activity; only its listener is wired.
    view = Utils.findRequiredView(source, R.id.ll_bank_select, "method 'onBankClick'");
    viewBankSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankClick(p0);
      }
    });
    Resources res = source.getContext().getResources();
    target.bankNames = res.getStringArray(R.array.bank_names);
  }

  @Override
  public void unbind() {
    BindBankCardActivity target = this.target;
    // target is set to null next, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvCountTime = null;
    target.etNo = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCommit = null;

    viewCountTime.setOnClickListener(null);
    viewCountTime = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBankSelect.setOnClickListener(null);
    viewBankSelect = null;

    super.unbind();
  }
}
