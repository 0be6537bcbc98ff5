/*
 * Binds LongCodeDialog's six view fields to views in its inflated layout and clears them again on
 * unbind. ButterKnife.bind in the dialog's constructor creates this binding, and the dialog's
 * cancel calls unbind.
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

public class LongCodeDialog_ViewBinding implements Unbinder {
  public LongCodeDialog target;

  @UiThread
  public LongCodeDialog_ViewBinding(LongCodeDialog target, View source) {
    this.target = target;

    target.sendtophone = Utils.findRequiredViewAsType(source, R.id.sendtophone, "field 'sendtophone'", TextView.class);
    target.djs60 = Utils.findRequiredViewAsType(source, R.id.djs60, "field 'djs60'", Djs60.class);
    target.sendCode = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'sendCode'", LinearLayout.class);
    target.sendEdit = Utils.findRequiredViewAsType(source, R.id.send_edit, "field 'sendEdit'", EditText.class);
    target.codeerr = Utils.findRequiredViewAsType(source, R.id.codeerr, "field 'codeerr'", TextView.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'backbtn'", YanweiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongCodeDialog target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // repeating the work.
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
