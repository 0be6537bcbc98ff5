/*
 * Binds QuickLoginFragment's phone field, next and clear buttons, hint view and grey colour from
 * the inflated layout, and clears the view fields on unbind.
 */
package com.pribenix.taipinghuihui.ui.loginnew;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class QuickLoginFragment_ViewBinding implements Unbinder {
  public QuickLoginFragment target;

  @UiThread
  public QuickLoginFragment_ViewBinding(QuickLoginFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here rather than later
    // as a null field.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", YanweiTextView.class);
    target.rlAllHint = Utils.findRequiredView(source, R.id.rl_all_hint, "field 'rlAllHint'");
    target.nextGrey = ContextCompat.getColor(source.getContext(), R.color.color_next_grey);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickLoginFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // nextGrey is an int colour, so it is not cleared.
    target.editPhone = null;
    target.nextBtn = null;
    target.clearBtn = null;
    target.rlAllHint = null;
  }
}
