/*
 * Binds InputCodeActivity's text field and its button click when built, and releases them in
 * unbind. The click goes through a DebouncingOnClickListener that calls onBtnClick. unbind clears
 * the activity's field and the listener before passing on to the parent binding. A second unbind
 * throws because target is already null.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

public class InputCodeActivity_ViewBinding extends BaseCommActivity_ViewBinding {
  public InputCodeActivity target;

  public View clickView;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    clickView = Utils.findRequiredView(source, R.id.update_code_btn, "method 'onBtnClick'");
    // DebouncingOnClickListener filters rapid repeat taps, so onBtnClick is not run several times
    // for one burst of clicks.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    // target doubles as the "still bound" flag, so unbinding twice fails loudly instead of
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    clickView.setOnClickListener(null);
    clickView = null;

    super.unbind();
  }
}
