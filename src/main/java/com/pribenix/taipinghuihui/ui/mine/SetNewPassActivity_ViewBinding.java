/*
 * Binds SetNewPassActivity's input field, clear button, back button and next button to views found
 * under a root, and nulls them on unbind. The constructor assigns all four fields before any of
 * them is used. A second unbind throws, because target is already cleared.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class SetNewPassActivity_ViewBinding implements Unbinder {
  public SetNewPassActivity target;

  @UiThread
  public SetNewPassActivity_ViewBinding(SetNewPassActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw with the field's name in
    // the message. The other three lookups follow the same rule.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'editText'", EditText.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", YanweiTextView.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'backbtn'", YanweiTextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_button_mob, "field 'nextBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.clearBtn = null;
    target.backbtn = null;
    target.nextBtn = null;
  }
}
