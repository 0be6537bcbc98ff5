/*
 * Assigns the fragment's annotated view fields from the inflated root view, looking up each view
 * by its resource id and casting it to the field's type. The required-view lookups fail instead of
 * leaving a field null, so a missing id surfaces at bind time. unbind reverses the assignments and
 * can succeed only once per binding.
 */
package com.pribenix.taipinghuihui.ui.loginnew;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class PassLoginFragment_ViewBinding implements Unbinder {
  public PassLoginFragment target;

  @UiThread
  public PassLoginFragment_ViewBinding(PassLoginFragment target, View source) {
    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.clearBtn1 = Utils.findRequiredViewAsType(source, R.id.clear_btn1, "field 'clearBtn1'", YanweiTextView.class);
    target.clearBtn2 = Utils.findRequiredViewAsType(source, R.id.clear_btn2, "field 'clearBtn2'", YanweiTextView.class);
    target.rlAllHint = Utils.findRequiredView(source, R.id.rl_all_hint, "field 'rlAllHint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PassLoginFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind on this binding throws instead of reaching
    // the field resets.
    this.target = null;

    target.editPhone = null;
    target.editPass = null;
    target.nextBtn = null;
    target.clearBtn1 = null;
    target.clearBtn2 = null;
    target.rlAllHint = null;
  }
}
