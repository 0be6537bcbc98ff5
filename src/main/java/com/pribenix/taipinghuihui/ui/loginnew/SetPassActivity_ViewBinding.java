/*
 * Looks up SetPassActivity's password field and its confirm, skip and clear views from the given
 * root, and nulls them again on unbind.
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

public class SetPassActivity_ViewBinding implements Unbinder {
  public SetPassActivity target;

  @UiThread
  public SetPassActivity_ViewBinding(SetPassActivity target, View source) {
    this.target = target;

    // Required lookups fail immediately when an id is missing or belongs to another view type.
    target.edit = Utils.findRequiredViewAsType(source, R.id.et_paw, "field 'edit'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", YanweiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.confirm = null;
    target.skip = null;
    target.clearBtn = null;
  }
}
