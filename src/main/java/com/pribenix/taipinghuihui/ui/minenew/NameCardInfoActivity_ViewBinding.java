/*
 * Binds NameCardInfoActivity's view fields to views found by id in the given root and reads two
 * colours from resources; unbind releases the view references again. The superclass constructor
 * runs first and its unbind runs last, so the base bindings are set up before this class's own and
 * torn down after them. The constructor must run with the inflated layout before the activity
 * touches these fields. unbind may run only once, since a second call finds activity already null
 * and throws.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NameCardInfoActivity_ViewBinding extends BaseCommActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null here marks the bindings as cleared.
   */
  public NameCardInfoActivity activity;

  @UiThread
  public NameCardInfoActivity_ViewBinding(NameCardInfoActivity target, View source) {
    super(target, source);

    this.activity = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view is
    // not of the given class. So a layout change that drops or retypes one of these views makes
    // binding fail as soon as the activity is bound.
    target.tvZhiJi = Utils.findRequiredViewAsType(source, R.id.tv_zhiji, "field 'tvZhiJi'", YanweiTextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_first_code, "field 'tvYear'", YanweiTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'tvNumber'", YanweiTextView.class);
    target.rlHeadPhoto = Utils.findRequiredViewAsType(source, R.id.rl_head_photo, "field 'rlHeadPhoto'", RelativeLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_head_photo, "field 'ivHeadPhoto'", CircleImageView.class);
    target.rlWeChat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWeChat'", RelativeLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'llSelect'", LinearLayout.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWeChat'", ImageView.class);
    target.tvAgentNumber = Utils.findRequiredViewAsType(source, R.id.tv_agent_number, "field 'tvAgentNumber'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The WeChat number view is bound as an EditText, so the activity field must accept that type
    // and the number is editable.
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_wechat_number, "field 'tvWeChat'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);

    // The colours are resolved once here as plain ints; unbind does not reset them because they
    // hold no view reference.
    Context context = source.getContext();
    target.colorGrey = ContextCompat.getColor(context, R.color.color_grey);
    target.colorBlue = ContextCompat.getColor(context, R.color.gravity_primary_color);
  }

  @Override
  public void unbind() {
    NameCardInfoActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // After these are nulled, any use of the fields by the activity sees null; only the view
    // fields are reset, not the colours.
    target.tvZhiJi = null;
    target.tvYear = null;
    target.tvNumber = null;
    target.rlHeadPhoto = null;
    target.ivSelect = null;
    target.ivHeadPhoto = null;
    target.rlWeChat = null;
    target.llSelect = null;
    target.ivWeChat = null;
    target.tvAgentNumber = null;
    target.tvSave = null;
    target.tvName = null;
    target.tvWeChat = null;
    target.etPhone = null;

    super.unbind();
  }
}
