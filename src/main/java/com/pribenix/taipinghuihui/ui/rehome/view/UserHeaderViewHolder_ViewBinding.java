/*
 * Connects a UserHeaderViewHolder to its inflated layout. The constructor looks up each required
 * view by id and stores it in a field of the holder. It then finds sixteen clickable views and
 * gives each a debouncing listener that forwards to target.onClick. unbind reverses this by
 * nulling the holder's fields and removing the listeners, and it may run only once per binding.
 * Both methods touch views, so they belong on the UI thread.
 */
package com.pribenix.taipinghuihui.ui.rehome.view;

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
import com.pribenix.taipinghuihui.widget.RedPointView;

/**
 * Binds the mine header's views by id and sends every click of the @OnClick ids to target.onClick.
 */
public class UserHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, and that null is how a cleared binding is
   * recognised.
   */
  public UserHeaderViewHolder target;
  /**
   * Keeps the views that got a listener so unbind can remove each one; it is null after unbind.
   */
  public View[] clickViews;

  @UiThread
  public UserHeaderViewHolder_ViewBinding(final UserHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // class, so a layout change fails here instead of leaving a null field.
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    // The five tab layouts are stored here and found again as click ids below, so each gets both a
    // field and a listener.
    target.mineTab1 = Utils.findRequiredViewAsType(source, R.id.mine_tab1, "field 'mineTab1'", LinearLayout.class);
    target.mineTab2 = Utils.findRequiredViewAsType(source, R.id.mine_tab2, "field 'mineTab2'", LinearLayout.class);
    target.mineTab3 = Utils.findRequiredViewAsType(source, R.id.mine_tab3, "field 'mineTab3'", LinearLayout.class);
    target.mineTab4 = Utils.findRequiredViewAsType(source, R.id.mine_tab4, "field 'mineTab4'", LinearLayout.class);
    target.mineTab5 = Utils.findRequiredViewAsType(source, R.id.mine_tab5, "field 'mineTab5'", LinearLayout.class);
    target.tvCoinTips = Utils.findRequiredViewAsType(source, R.id.tv_coin_tips, "field 'tvCoinTips'", TextView.class);
    target.mineTab1Point = Utils.findRequiredViewAsType(source, R.id.mine_tab1_point, "field 'mineTab1Point'", RedPointView.class);
    target.mineTab2Point = Utils.findRequiredViewAsType(source, R.id.mine_tab2_point, "field 'mineTab2Point'", RedPointView.class);
    target.mineTab3Point = Utils.findRequiredViewAsType(source, R.id.mine_tab3_point, "field 'mineTab3Point'", RedPointView.class);
    target.mineTab4Point = Utils.findRequiredViewAsType(source, R.id.mine_tab4_point, "field 'mineTab4Point'", RedPointView.class);
    target.mineTab5Point = Utils.findRequiredViewAsType(source, R.id.mine_tab5_point, "field 'mineTab5Point'", RedPointView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layoutGoods'", LinearLayout.class);
    target.tvRebateIn = Utils.findRequiredViewAsType(source, R.id.tv_rebate_in, "field 'tvRebateIn'", TextView.class);
    target.tvRebateOut = Utils.findRequiredViewAsType(source, R.id.tv_rebate_out, "field 'tvRebateOut'", TextView.class);
    target.tvTotalHuiPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_hui_point, "field 'tvTotalHuiPoint'", TextView.class);
    target.llMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'mLevelTv'", TextView.class);
    target.mGroupValue = Utils.findRequiredViewAsType(source, R.id.group_value, "field 'mGroupValue'", TextView.class);
    target.mOrderCategoryTv = Utils.findRequiredViewAsType(source, R.id.order_category_tv, "field 'mOrderCategoryTv'", TextView.class);
    // partner_tv is also both a field and a click id.
    target.mPartnerTv = Utils.findRequiredViewAsType(source, R.id.partner_tv, "field 'mPartnerTv'", TextView.class);
    target.lyStatus1 = Utils.findRequiredViewAsType(source, R.id.ly_status1, "field 'lyStatus1'", LinearLayout.class);
    // No type check is made here, so lyStatus2 may be any View.
    target.lyStatus2 = Utils.findRequiredView(source, R.id.ly_status2, "field 'lyStatus2'");
    // All these ids share one onClick, so telling them apart depends on the View passed to it; the
    // order of the array only sets the order of clickViews.
    int[] ids = {R.id.mine_tab1, R.id.mine_tab2, R.id.mine_tab3, R.id.mine_tab4, R.id.ll_user_servant_three, R.id.mine_tab5, R.id.mine_order, R.id.ll_user_help, R.id.ll_user_discount, R.id.ll_user_fans, R.id.ll_user_servant_two, R.id.ll_user_servant, R.id.tv_user_card, R.id.ll_user_card, R.id.become_pusher_btn, R.id.partner_tv};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Throws when an id is missing, and the message names the onClick method.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // DebouncingOnClickListener ignores clicks that follow one still being handled, so a quick
      // double tap reaches onClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // This uses the final constructor parameter, not the field, so a click would still reach
          // the holder after this.target is cleared; unbind removes the listeners to stop that.
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so the holder's fields can still be cleared after this.target
    // is nulled.
    UserHeaderViewHolder target = this.target;
    // A second call finds the field already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponCount = null;
    target.layoutTitle = null;
    target.mineTab1 = null;
    target.mineTab2 = null;
    target.mineTab3 = null;
    target.mineTab4 = null;
    target.mineTab5 = null;
    target.tvCoinTips = null;
    target.mineTab1Point = null;
    target.mineTab2Point = null;
    target.mineTab3Point = null;
    target.mineTab4Point = null;
    target.mineTab5Point = null;
    target.tvFansCount = null;
    target.recycler = null;
    target.layoutGoods = null;
    target.tvRebateIn = null;
    target.tvRebateOut = null;
    target.tvTotalHuiPoint = null;
    target.llMyOrder = null;
    target.mLevelTv = null;
    target.mGroupValue = null;
    target.mOrderCategoryTv = null;
    target.mPartnerTv = null;
    target.lyStatus1 = null;
    target.lyStatus2 = null;
    // Clearing each listener drops the view's reference back to the holder held by the anonymous
    // class.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
