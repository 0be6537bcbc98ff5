/*
 * Binds 43 views from the root view onto PersonalSiteNewActivity's fields, and nulls them all
 * again in unbind. The constructor must run once, with the activity's inflated layout as source,
 * before any of those fields are read. Unlike the other bindings here, it has no base binding
 * class and implements Unbinder directly, so it owns the full set of fields itself. Every lookup
 * goes through a required-view call, so a missing id or a view of the wrong type stops
 * construction instead of leaving a null field to fail later.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Stands alone rather than extending a base binding, so the activity's base class contributes no
 * bound views here.
 */
public class PersonalSiteNewActivity_ViewBinding implements Unbinder {
  public PersonalSiteNewActivity target;

  /**
   * Lookups run in declaration order. The first missing or mistyped id aborts the constructor, and
   * every field after it stays unset.
   */
  @UiThread
  public PersonalSiteNewActivity_ViewBinding(PersonalSiteNewActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", YanweiTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", YanweiTextView.class);
    // rlBg and toolBar are bound as different container types, RelativeLayout and FrameLayout. The
    // layout must declare exactly those classes or subclasses of them.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ryComments = Utils.findRequiredViewAsType(source, R.id.ry_comments, "field 'ryComments'", RecyclerView.class);
    // Two similar fields come from different ids with different types: llCommentsMore is a
    // RelativeLayout from ll_comments_more, and llCommentMore is a LinearLayout from
    // ll_comment_more. Renaming or swapping either one in the layout breaks a cast here.
    target.llCommentsMore = Utils.findRequiredViewAsType(source, R.id.ll_comments_more, "field 'llCommentsMore'", RelativeLayout.class);
    target.llCommentMore = Utils.findRequiredViewAsType(source, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvTimeLevel = Utils.findRequiredViewAsType(source, R.id.tv_time_level, "field 'tvTimeLevel'", TextView.class);
    target.tvAgentNumber = Utils.findRequiredViewAsType(source, R.id.tv_agent_number, "field 'tvAgentNumber'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvAddWechat = Utils.findRequiredViewAsType(source, R.id.tv_add_wechat, "field 'tvAddWechat'", TextView.class);
    target.tvSavePhone = Utils.findRequiredViewAsType(source, R.id.tv_save_phone, "field 'tvSavePhone'", TextView.class);
    target.tvCardLookNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_look_number, "field 'tvCardLookNumber'", TextView.class);
    target.llIntroMore = Utils.findRequiredViewAsType(source, R.id.ll_intro_more, "field 'llIntroMore'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llTuiJian = Utils.findRequiredViewAsType(source, R.id.ll_tui_jian, "field 'llTuiJian'", LinearLayout.class);
    target.ryTuiJian = Utils.findRequiredViewAsType(source, R.id.ry_tui_jian, "field 'ryTuiJian'", RecyclerView.class);
    target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
    target.lyShareMin = Utils.findRequiredViewAsType(source, R.id.ly_share_min, "field 'lyShareMin'", LinearLayout.class);
    // visitorListBtn is a RelativeLayout, while the neighbouring btnShareMin and lyShareMin are
    // LinearLayouts. A layout change to any of them has to keep these types.
    target.visitorListBtn = Utils.findRequiredViewAsType(source, R.id.visitor_list_btn, "field 'visitorListBtn'", RelativeLayout.class);
    target.btnShareMin = Utils.findRequiredViewAsType(source, R.id.btn_share_min, "field 'btnShareMin'", LinearLayout.class);
    // ivNewFk and ivHead must be CircleImageView from the hdodenhof library in the layout; a plain
    // ImageView there fails the type check.
    target.ivNewFk = Utils.findRequiredViewAsType(source, R.id.iv_new_fk, "field 'ivNewFk'", CircleImageView.class);
    // vRed is the only lookup without a type argument, so any View subclass satisfies it.
    target.vRed = Utils.findRequiredView(source, R.id.v_red, "field 'vRed'");
    target.llHowUse = Utils.findRequiredViewAsType(source, R.id.ll_how_use, "field 'llHowUse'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llSavePhone = Utils.findRequiredViewAsType(source, R.id.ll_save_phone, "field 'llSavePhone'", LinearLayout.class);
    target.ivSug = Utils.findRequiredViewAsType(source, R.id.iv_sug, "field 'ivSug'", ImageView.class);
    // The rongyu views form one group: a list, two LinearLayouts, one RelativeLayout, a text and
    // an image. All of them must exist, even when that section is hidden.
    target.ryRongyu = Utils.findRequiredViewAsType(source, R.id.ry_rongyu, "field 'ryRongyu'", RecyclerView.class);
    target.llRongyu = Utils.findRequiredViewAsType(source, R.id.ll_rongyu, "field 'llRongyu'", RelativeLayout.class);
    target.llRongyuMore = Utils.findRequiredViewAsType(source, R.id.ll_rongyu_more, "field 'llRongyuMore'", LinearLayout.class);
    target.llSeeRongyu = Utils.findRequiredViewAsType(source, R.id.ll_see_rongyu, "field 'llSeeRongyu'", LinearLayout.class);
    target.tvRongyu = Utils.findRequiredViewAsType(source, R.id.tv_rongyu, "field 'tvRongyu'", TextView.class);
    target.ivRongyu = Utils.findRequiredViewAsType(source, R.id.iv_rongyu, "field 'ivRongyu'", ImageView.class);
    // The cups views are bound last; if they are missing from the layout, every earlier field is
    // already bound when construction fails.
    target.llRecordCups = Utils.findRequiredViewAsType(source, R.id.ll_record_cups, "field 'llRecordCups'", LinearLayout.class);
    target.tvCupsNumSingle = Utils.findRequiredViewAsType(source, R.id.tv_cups_num_single, "field 'tvCupsNumSingle'", TextView.class);
    target.recyclerViewCups = Utils.findRequiredViewAsType(source, R.id.recycler_view_cups, "field 'recyclerViewCups'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalSiteNewActivity target = this.target;
    // Reading and nulling this.target first makes a repeated unbind throw instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on its views after unbind. Code that reads
    // these fields afterwards gets null.
    target.titleBack = null;
    target.tvRight = null;
    target.rlBg = null;
    target.toolBar = null;
    target.scrollView = null;
    target.ryComments = null;
    target.llCommentsMore = null;
    target.llCommentMore = null;
    target.tvCommentNumber = null;
    target.tvName = null;
    target.tvMerchantName = null;
    target.tvTimeLevel = null;
    target.tvAgentNumber = null;
    target.tvCall = null;
    target.tvAddWechat = null;
    target.tvSavePhone = null;
    target.tvCardLookNumber = null;
    target.llIntroMore = null;
    target.ivMore = null;
    target.tvMore = null;
    target.llTuiJian = null;
    target.ryTuiJian = null;
    target.tvTuiJian = null;
    target.lyShareMin = null;
    target.visitorListBtn = null;
    target.btnShareMin = null;
    target.ivNewFk = null;
    target.vRed = null;
    target.llHowUse = null;
    target.ivHead = null;
    target.llCall = null;
    target.llWechat = null;
    target.llSavePhone = null;
    target.ivSug = null;
    target.ryRongyu = null;
    target.llRongyu = null;
    target.llRongyuMore = null;
    target.llSeeRongyu = null;
    target.tvRongyu = null;
    target.ivRongyu = null;
    target.llRecordCups = null;
    target.tvCupsNumSingle = null;
    // With no base binding there is no super.unbind to call; the method ends once the last field
    // is cleared.
    target.recyclerViewCups = null;
  }
}
