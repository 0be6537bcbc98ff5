/*
 * Binds VerificationExcitationActivity's code input to its field, and the confirm button to
 * onConfirm through a debouncing listener that drops rapid repeat clicks. unbind clears the field
 * and the listener, then the base class's bindings. A second unbind throws.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.view.SpaceEditText;

public class VerificationExcitationActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public VerificationExcitationActivity target;

  public View confirmView;

  @UiThread
  public VerificationExcitationActivity_ViewBinding(final VerificationExcitationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", SpaceEditText.class);
    View view;
    // The button is looked up only for its click; the activity has no field for it, which is why
    // it is kept in confirmView.
    view = Utils.findRequiredView(source, R.id.btn_confirm_entry, "method 'onConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationExcitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;

    // Removing the listener drops the button's reference to the activity before the base bindings
    // are cleared.
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
