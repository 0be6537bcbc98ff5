/*
 * ButterKnife binding for CodeDialog. ButterKnife.bind creates it from the CodeDialog constructor.
 * The constructor looks up six views by id in the inflated layout and writes them into the
 * dialog's public fields, and unbind nulls them again.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.Djs60;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class CodeDialog_ViewBinding implements Unbinder {
  public CodeDialog target;

  @UiThread
  public CodeDialog_ViewBinding(CodeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view is not of the given class.
    target.sendtophone = Utils.findRequiredViewAsType(source, R.id.right_code_label, "field 'sendtophone'", TextView.class);
    target.djs60 = Utils.findRequiredViewAsType(source, R.id.djs_tv, "field 'djs60'", Djs60.class);
    target.sendCode = Utils.findRequiredViewAsType(source, R.id.code_input_ll, "field 'sendCode'", LinearLayout.class);
    target.sendEdit = Utils.findRequiredViewAsType(source, R.id.code_input_et, "field 'sendEdit'", EditText.class);
    target.codeerr = Utils.findRequiredViewAsType(source, R.id.code_err_tv, "field 'codeerr'", TextView.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.back_img_ll, "field 'backbtn'", YanweiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeDialog target = this.target;
    // The target is cleared before the fields, so a second unbind fails with this exception rather
    // than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendtophone = null;
    target.djs60 = null;
    target.sendCode = null;
    target.sendEdit = null;
    target.codeerr = null;
    target.backbtn = null;
  }
}
