/*
 * Binds SettingActivity's view fields to views looked up by id under a source view, and reads five
 * colors from that view's context into the activity's int fields. The constructor does every
 * lookup at once. unbind later drops the view references and may run only once, because the second
 * call finds no target and throws. The color fields are plain ints and are left as they are on
 * unbind.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.TextTab;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or its view is not the given class (here
    // back_iv must be a TextView). The quoted text names the field in that failure.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackBtn'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.fontBtn = Utils.findRequiredViewAsType(source, R.id.tab_font, "field 'fontBtn'", TextTab.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.tab_clear, "field 'clearBtn'", TextTab.class);
    target.passBtn = Utils.findRequiredViewAsType(source, R.id.tab_change_password, "field 'passBtn'", TextTab.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.ll_login_out, "field 'tvLoginOut'", TextView.class);
    target.tbAboutUs = Utils.findRequiredViewAsType(source, R.id.tb_about_us, "field 'tbAboutUs'", TextTab.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.mineMember = Utils.findRequiredViewAsType(source, R.id.tab_mine_member, "field 'mineMember'", TextTab.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.tab_real_name, "field 'realName'", TextTab.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.tab_bank_card, "field 'bankCard'", TextTab.class);
    target.tabPhone = Utils.findRequiredViewAsType(source, R.id.tab_phone, "field 'tabPhone'", TextTab.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.tab_real_name_authentication, "field 'realNameTv'", TextTab.class);
    target.logoff = Utils.findRequiredViewAsType(source, R.id.tab_logoff, "field 'logoff'", TextTab.class);
    target.tvIsClosePushMsg = Utils.findRequiredViewAsType(source, R.id.tv_is_close_push_msg, "field 'tvIsClosePushMsg'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tab_message, "field 'tvMessage'", TextView.class);
    // Colors are resolved through the source view's context, so its theme and configuration decide
    // the values.
    Context context = source.getContext();
    target.colorRed = ContextCompat.getColor(context, R.color.red);
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
    target.colorGrey = ContextCompat.getColor(context, R.color.grey);
    target.colorBlue = ContextCompat.getColor(context, R.color.blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind reaches this check with a null target and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call sees null at once.
    this.target = null;

    // Only the seventeen view fields are nulled. The five color ints set in the constructor keep
    // their values.
    target.mBackBtn = null;
    target.mTitle = null;
    target.fontBtn = null;
    target.clearBtn = null;
    target.passBtn = null;
    target.tvLoginOut = null;
    target.tbAboutUs = null;
    target.ivUserIcon = null;
    target.mineMember = null;
    target.llRealName = null;
    target.realName = null;
    target.bankCard = null;
    target.tabPhone = null;
    target.realNameTv = null;
    target.logoff = null;
    target.tvIsClosePushMsg = null;
    target.tvMessage = null;
  }
}
