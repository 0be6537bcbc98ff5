/*
 * Connects OpenWalletActivity's view fields and its click handler to views found under source. The
 * four text fields, the next button and the count view are looked up as required views and stored
 * on the target. btn_next, tv_countTime and back each get a debouncing listener that forwards to
 * onOpenClick. Those three views are kept here so unbind can remove their listeners. unbind can
 * run only once: it clears the target's fields and the listeners, then calls the parent binding's
 * unbind.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.view.SpaceEditText;

public class OpenWalletActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public OpenWalletActivity target;

  public View viewBtnNext;

  public View viewCountTime;

  public View viewBack;

  @UiThread
  public OpenWalletActivity_ViewBinding(final OpenWalletActivity target, View source) {
    // The parent binding runs first, binding the base activity's views before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing or the view is not of the
    // given type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", SpaceEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", SpaceEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onOpenClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_countTime, "field 'tvCountTime' and method 'onOpenClick'");
    target.tvCountTime = Utils.castView(view, R.id.tv_countTime, "field 'tvCountTime'", TextView.class);
    viewCountTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenClick(v);
      }
    });
    // back has no field on the target; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onOpenClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenWalletActivity target = this.target;
    // A second call fails because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCardNo = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnNext = null;
    target.tvCountTime = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewCountTime.setOnClickListener(null);
    viewCountTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
