/*
 * Connects a MemberView to its layout. The constructor stores each looked-up view in MemberView's
 * fields and makes the start_web_page view call startWebPage, and unbind nulls those fields and
 * removes that listener. Lookups throw if an ID is missing or has the wrong type, and unbind
 * throws if called a second time.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodDetailCouponView;
import com.pribenix.taipinghuihui.widget.AirServiceDescription;

public class MemberView_ViewBinding implements Unbinder {
  public MemberView target;

  /**
   * The explanation link has no field on MemberView, so this reference is the only way unbind can
   * reach it to clear its listener.
   */
  public View viewStartWebPage;

  @UiThread
  public MemberView_ViewBinding(final MemberView target, View source) {
    this.target = target;

    target.mMemberTopLayout = Utils.findRequiredViewAsType(source, R.id.member_top_layout, "field 'mMemberTopLayout'", LinearLayout.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.lineMember = Utils.findRequiredView(source, R.id.line_member, "field 'lineMember'");
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'mTotalNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mAirServiceView = Utils.findRequiredViewAsType(source, R.id.airServiceView, "field 'mAirServiceView'", AirServiceDescription.class);
    target.mCouponView = Utils.findRequiredViewAsType(source, R.id.couponView, "field 'mCouponView'", GoodDetailCouponView.class);
    viewStartWebPage = Utils.findRequiredView(source, R.id.start_web_page, "method 'startWebPage'");
    viewStartWebPage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startWebPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberView target = this.target;
    // Clearing target first makes any later unbind throw rather than repeat the cleanup on
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemberTopLayout = null;
    target.lineMember = null;
    target.mTotalNum = null;
    target.mRecyclerView = null;
    target.mAirServiceView = null;
    target.mCouponView = null;

    viewStartWebPage.setOnClickListener(null);
    viewStartWebPage = null;
  }
}
