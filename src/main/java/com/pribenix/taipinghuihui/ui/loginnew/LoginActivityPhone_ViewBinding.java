/*
 * Connects LoginActivityPhone to its layout by looking up seven views by id in the given root and
 * storing them in the activity's public fields. unbind reverses this by nulling every field and
 * may run only once.
 */
package com.pribenix.taipinghuihui.ui.loginnew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class LoginActivityPhone_ViewBinding implements Unbinder {
  public LoginActivityPhone target;

  @UiThread
  public LoginActivityPhone_ViewBinding(LoginActivityPhone target, View source) {
    this.target = target;

    // findRequiredView throws when an id is missing, and the AsType variant also checks the view's
    // class; the quoted field name appears in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.quickBootom = Utils.findRequiredView(source, R.id.quick_bootom, "field 'quickBootom'");
    target.quickLogin = Utils.findRequiredViewAsType(source, R.id.quick_login, "field 'quickLogin'", LinearLayout.class);
    target.passBootom = Utils.findRequiredView(source, R.id.pass_bootom, "field 'passBootom'");
    target.passLogin = Utils.findRequiredViewAsType(source, R.id.pass_login, "field 'passLogin'", LinearLayout.class);
    target.quickText = Utils.findRequiredViewAsType(source, R.id.quick_text, "field 'quickText'", TextView.class);
    target.passText = Utils.findRequiredViewAsType(source, R.id.pass_text, "field 'passText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityPhone target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.quickBootom = null;
    target.quickLogin = null;
    target.passBootom = null;
    target.passLogin = null;
    target.quickText = null;
    target.passText = null;
  }
}
