/*
 * Binds each view field of the card page holder to its child in the inflated page layout by
 * resource id, and clears them all again on unbind. The constructor runs on the UI thread and
 * fills every field at once. Unbind may be called only once per binding.
 */
package com.pribenix.taipinghuihui.ui.event.adapter.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class CardPagerAdapter$CardPagerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. Unbind sets it to null, which is how a second unbind
   * is detected.
   */
  public CardPagerAdapter.CardPagerViewHolder target;

  /**
   * Each ButterKnife required lookup throws if the id is absent from the source view or the view
   * has the wrong class. The quoted field name in each call is what appears in that error.
   */
  @UiThread
  public CardPagerAdapter$CardPagerViewHolder_ViewBinding(CardPagerAdapter.CardPagerViewHolder target,
      View source) {
    this.target = target;

    target.ivMeetingImg = Utils.findRequiredViewAsType(source, R.id.iv_meeting_img, "field 'ivMeetingImg'", ImageView.class);
    target.tvMeetingName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'tvMeetingName'", TextView.class);
    target.tvMeetingAddress = Utils.findRequiredViewAsType(source, R.id.tv_meeting_address, "field 'tvMeetingAddress'", TextView.class);
    target.tvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
    target.ivCodeState = Utils.findRequiredViewAsType(source, R.id.iv_code_state, "field 'ivCodeState'", ImageView.class);
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
    target.tvCardExplain = Utils.findRequiredViewAsType(source, R.id.tv_card_explain, "field 'tvCardExplain'", TextView.class);
    target.tvActivateName = Utils.findRequiredViewAsType(source, R.id.tv_activate_name, "field 'tvActivateName'", TextView.class);
    target.tvActivateMobile = Utils.findRequiredViewAsType(source, R.id.tv_activate_mobile, "field 'tvActivateMobile'", TextView.class);
    target.tvActivateTime = Utils.findRequiredViewAsType(source, R.id.tv_activate_time, "field 'tvActivateTime'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.ivWeChatAvatar = Utils.findRequiredViewAsType(source, R.id.iv_wechat_avatar, "field 'ivWeChatAvatar'", ImageView.class);
    target.tvWeChatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tvWeChatName'", TextView.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'linearContainer'", LinearLayout.class);
    target.btnActivate = Utils.findRequiredViewAsType(source, R.id.btn_activate, "field 'btnActivate'", Button.class);
    target.btnOurActivate = Utils.findRequiredViewAsType(source, R.id.btn_our_activate, "field 'btnOurActivate'", Button.class);
    target.llCardBottom = Utils.findRequiredViewAsType(source, R.id.ll_card_bottom, "field 'llCardBottom'", LinearLayout.class);
    // Uses the untyped lookup because the holder declares ivPlate as a plain View, so no cast is
    // needed.
    target.ivPlate = Utils.findRequiredView(source, R.id.iv_plate, "field 'ivPlate'");
    target.tvMeetingCode = Utils.findRequiredViewAsType(source, R.id.tv_meeting_code, "field 'tvMeetingCode'", TextView.class);
  }

  /**
   * Throws IllegalStateException if the bindings were already cleared. Subclasses overriding this
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    CardPagerAdapter.CardPagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the holder's fields, so any repeated call fails at the
    // null check above instead of working on stale state.
    this.target = null;

    target.ivMeetingImg = null;
    target.tvMeetingName = null;
    target.tvMeetingAddress = null;
    target.tvMeetingTime = null;
    target.ivQRCode = null;
    target.ivCodeState = null;
    target.tvCardCode = null;
    target.tvCardExplain = null;
    target.tvActivateName = null;
    target.tvActivateMobile = null;
    target.tvActivateTime = null;
    target.tvIdCard = null;
    target.ivWeChatAvatar = null;
    target.tvWeChatName = null;
    target.linearContainer = null;
    target.btnActivate = null;
    target.btnOurActivate = null;
    target.llCardBottom = null;
    target.ivPlate = null;
    target.tvMeetingCode = null;
  }
}
