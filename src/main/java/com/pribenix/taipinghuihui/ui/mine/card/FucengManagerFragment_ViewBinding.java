/*
 * Binds the fragment form of the share-text editor without a base binding. It sets the editor, the
 * count label and the submit button, and routes debounced submit clicks to onSubmit. unbind clears
 * those fields and detaches the listener.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class FucengManagerFragment_ViewBinding implements Unbinder {
  public FucengManagerFragment target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  public View viewBtSubmit;

  @UiThread
  public FucengManagerFragment_ViewBinding(final FucengManagerFragment target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.txtNums = Utils.findRequiredViewAsType(source, R.id.txt_nums, "field 'txtNums'", TextView.class);
    // One lookup serves both the typed field and the click target.
    View view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", TextView.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FucengManagerFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.txtNums = null;
    target.btSubmit = null;

    // The listener is detached first so a late click cannot reach a fragment whose fields are
    // null.
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
  }
}
