/*
 * Connects LoginActivity to its layout: the constructor finds twenty-one views by id in the given
 * root, casts each one to the declared field type and assigns it to the matching public field on
 * the activity. unbind sets all of those fields back to null and drops the stored target, so the
 * binder can be used for exactly one bind and one unbind.
 */
package com.pribenix.taipinghuihui.ui.loginnew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the binding as already cleared.
   */
  public LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The target is stored first so that unbind can later reach the same activity even though the
    // source view is not kept.
    this.target = target;

    // The view with id root is assigned to the field named linearLayout; the names differ, so
    // searches by one will not find the other.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'linearLayout'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.btTaipingLogin = Utils.findRequiredViewAsType(source, R.id.bt_taiping_login, "field 'btTaipingLogin'", TextView.class);
    target.btTellerLogin = Utils.findRequiredViewAsType(source, R.id.bt_teller_login, "field 'btTellerLogin'", TextView.class);
    target.btOtherLogin = Utils.findRequiredViewAsType(source, R.id.bt_other_login, "field 'btOtherLogin'", TextView.class);
    target.tvHintLogin = Utils.findRequiredViewAsType(source, R.id.tv_hint_login, "field 'tvHintLogin'", TextView.class);
    target.tvWeixinHint = Utils.findRequiredViewAsType(source, R.id.tv_weixin_hint, "field 'tvWeixinHint'", TextView.class);
    target.btWeixin = Utils.findRequiredViewAsType(source, R.id.bt_weixin, "field 'btWeixin'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The clear buttons here and below are bound as YanweiTextView, so the layout must declare
    // that class or a subclass, or the type check throws.
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", YanweiTextView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", TextView.class);
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    // Two separate containers are bound, one for the verification layout and one for the password
    // layout, each with its own phone input and clear buttons.
    target.llLoginVerification = Utils.findRequiredViewAsType(source, R.id.ll_login_verification, "field 'llLoginVerification'", LinearLayout.class);
    target.llLoginPaw = Utils.findRequiredViewAsType(source, R.id.ll_login_paw, "field 'llLoginPaw'", LinearLayout.class);
    target.etPawPhone = Utils.findRequiredViewAsType(source, R.id.et_paw_phone, "field 'etPawPhone'", EditText.class);
    target.etPaw = Utils.findRequiredViewAsType(source, R.id.et_paw, "field 'etPaw'", EditText.class);
    target.clearBtn1 = Utils.findRequiredViewAsType(source, R.id.clear_btn1, "field 'clearBtn1'", YanweiTextView.class);
    target.clearBtn2 = Utils.findRequiredViewAsType(source, R.id.clear_btn2, "field 'clearBtn2'", YanweiTextView.class);
    target.tvLoginPaw = Utils.findRequiredViewAsType(source, R.id.tv_login_paw, "field 'tvLoginPaw'", TextView.class);
    target.tvLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'tvLoginHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call has already nulled
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset, so any code touching these views after unbind gets a
    // NullPointerException instead of a stale view.
    target.linearLayout = null;
    target.ivLogo = null;
    target.btTaipingLogin = null;
    target.btTellerLogin = null;
    target.btOtherLogin = null;
    target.tvHintLogin = null;
    target.tvWeixinHint = null;
    target.btWeixin = null;
    target.ivTitle = null;
    target.etPhone = null;
    target.clearBtn = null;
    target.btNext = null;
    target.tvLoginType = null;
    target.llLoginVerification = null;
    target.llLoginPaw = null;
    target.etPawPhone = null;
    target.etPaw = null;
    target.clearBtn1 = null;
    target.clearBtn2 = null;
    target.tvLoginPaw = null;
    target.tvLoginHint = null;
  }
}
