/*
 * Wires UserFragment to its layout. Each listed view is found by id and stored in a fragment
 * field. Six views get a debounced click listener that forwards to fragment.onClick, so that one
 * method handles all six clicks and must tell them apart by the view it receives. A string array
 * and three colors are read from resources at the end of the constructor. unbind may run only
 * once; it nulls the view fields, removes the six listeners and drops the views it kept for that
 * purpose.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding has already been released.
   */
  public UserFragment fragment;

  /**
   * These keep the clickable views so unbind can detach their listeners. Each listener captures
   * the fragment, so a listener left in place keeps the fragment reachable from its view.
   */
  public View btSettingView;
  public View sweepCodeView;
  public View avatarView;
  public View enjoyCardView;
  public View ivEnjoyCardView;
  public View rootClickView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment fragment, View source) {
    this.fragment = fragment;

    // Required lookups throw IllegalStateException, naming the field, if the id is missing from
    // the inflated layout. findRequiredViewAsType also checks and casts to the given class.
    fragment.mUserParentLayout = Utils.findRequiredView(source, R.id.user_parent_layout, "field 'mUserParentLayout'");
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    fragment.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    fragment.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    fragment.flTitleLayout = Utils.findRequiredViewAsType(source, R.id.fl_title_layout, "field 'flTitleLayout'", RelativeLayout.class);
    // A view that is both a field and a click target is found once, cast into its field,
    // remembered for unbind and given its listener. The local variable view is reused for each
    // such view.
    View view = Utils.findRequiredView(source, R.id.bt_setting, "field 'btSetting' and method 'onClick'");
    fragment.btSetting = Utils.castView(view, R.id.bt_setting, "field 'btSetting'", ImageView.class);
    btSettingView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks while a shared flag is off. It turns
    // the flag off on a handled click and back on in a post to the main thread, so a quick second
    // tap on this or any other debounced view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sweep_code_iv, "field 'sweepCodeIv' and method 'onClick'");
    fragment.sweepCodeIv = Utils.castView(view, R.id.sweep_code_iv, "field 'sweepCodeIv'", ImageView.class);
    sweepCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.sweepCodeHintIv = Utils.findRequiredViewAsType(source, R.id.sweep_code_hint_iv, "field 'sweepCodeHintIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_avator, "field 'avatar' and method 'onClick'");
    fragment.avatar = Utils.castView(view, R.id.iv_avator, "field 'avatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    // The nickname field is bound to the coupon_name_tv id; the id, not the field name, decides
    // which view it holds.
    fragment.tvNickName = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'tvNickName'", TextView.class);
    fragment.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    fragment.realNameLine = Utils.findRequiredView(source, R.id.real_name_line, "field 'realNameLine'");
    fragment.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enjoy_card, "field 'tvEnjoyCard' and method 'onClick'");
    fragment.tvEnjoyCard = Utils.castView(view, R.id.tv_enjoy_card, "field 'tvEnjoyCard'", TextView.class);
    enjoyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enjoy_card, "field 'ivEnjoyCard' and method 'onClick'");
    fragment.ivEnjoyCard = Utils.castView(view, R.id.iv_enjoy_card, "field 'ivEnjoyCard'", ImageView.class);
    ivEnjoyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    fragment.ivMyConversation = Utils.findRequiredViewAsType(source, R.id.iv_my_conversation, "field 'ivMyConversation'", ImageView.class);
    fragment.tvMyConversation = Utils.findRequiredViewAsType(source, R.id.tv_my_conversation, "field 'tvMyConversation'", TextView.class);
    // Bound only for its click; no fragment field holds this view.
    view = Utils.findRequiredView(source, R.id.user_root_click, "method 'onClick'");
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });

    // Resources are read after all views are bound. They produce a plain array and ints, which
    // unbind leaves in place.
    Context context = source.getContext();
    fragment.names = context.getResources().getStringArray(R.array.user_item_names);
    fragment.colorWhite = ContextCompat.getColor(context, R.color.white);
    fragment.colorBlack = ContextCompat.getColor(context, R.color.color_black);
    // The transparent color comes from the platform's android.R; the other ids come from the
    // imported R.
    fragment.colorTransparent = ContextCompat.getColor(context, android.R.color.transparent);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment fragment = this.fragment;
    // Stops a second unbind, which would otherwise call setOnClickListener on the view references
    // already nulled below.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mUserParentLayout = null;
    fragment.mRefreshLayout = null;
    fragment.appBar = null;
    fragment.collapsingToolbar = null;
    fragment.toolbar = null;
    fragment.flTitleLayout = null;
    fragment.btSetting = null;
    fragment.sweepCodeIv = null;
    fragment.sweepCodeHintIv = null;
    fragment.avatar = null;
    fragment.tvIdentify = null;
    fragment.tvNickName = null;
    fragment.tvRealName = null;
    fragment.realNameLine = null;
    fragment.tvUserId = null;
    fragment.tvEnjoyCard = null;
    fragment.ivEnjoyCard = null;
    fragment.rv = null;
    fragment.ivMyConversation = null;
    fragment.tvMyConversation = null;

    // Each listener is removed before its view reference is dropped, so the view no longer calls
    // into the fragment.
    btSettingView.setOnClickListener(null);
    btSettingView = null;
    sweepCodeView.setOnClickListener(null);
    sweepCodeView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    enjoyCardView.setOnClickListener(null);
    enjoyCardView = null;
    ivEnjoyCardView.setOnClickListener(null);
    ivEnjoyCardView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
