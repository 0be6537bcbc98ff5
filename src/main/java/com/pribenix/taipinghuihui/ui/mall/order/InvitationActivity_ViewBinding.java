/*
 * Connects InvitationActivity's view fields to its layout through ButterKnife's helper calls. The
 * constructor lets the base binding bind its own views first, then looks up each id and casts it
 * to the field's type. A missing required view makes the lookup throw and names the field. unbind
 * clears every field and then hands over to the base class.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitationActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  /**
   * Cleared on unbind, which makes a second unbind detectable.
   */
  public InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description string only appears in the exception thrown when the id is missing or the
    // view has the wrong type.
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'mTvActionName'", TextView.class);
    target.mTvActionTime = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'mTvActionTime'", TextView.class);
    target.mTvActionAddress = Utils.findRequiredViewAsType(source, R.id.tv_action_address, "field 'mTvActionAddress'", TextView.class);
    target.mTimeModify = Utils.findRequiredViewAsType(source, R.id.tv_time_modify, "field 'mTimeModify'", TextView.class);
    target.mLlAcceptNum = Utils.findRequiredViewAsType(source, R.id.ll_accept_num, "field 'mLlAcceptNum'", LinearLayout.class);
    target.mTvAcceptNum = Utils.findRequiredViewAsType(source, R.id.tv_accept_num, "field 'mTvAcceptNum'", TextView.class);
    target.mAddressModify = Utils.findRequiredViewAsType(source, R.id.tv_address_modify, "field 'mAddressModify'", TextView.class);
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_web_view, "field 'llWebView'", LinearLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind call throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mIvAvatar = null;
    target.mTvActionName = null;
    target.mTvActionTime = null;
    target.mTvActionAddress = null;
    target.mTimeModify = null;
    target.mLlAcceptNum = null;
    target.mTvAcceptNum = null;
    target.mAddressModify = null;
    target.llWebView = null;
    target.mTvPhone = null;
    target.mLlShare = null;
    target.mRootView = null;

    // The base bindings are released after this class clears its own fields, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
