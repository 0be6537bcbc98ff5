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

import com.pribenix.taipinghuihui.widget.RedPointView;

/**
 * Binds the mine header's views by id and sends every click of the @OnClick ids to target.onClick.
 */
public class UserHeaderViewHolder_ViewBinding implements Unbinder {
  public UserHeaderViewHolder target;
  public View[] clickViews;

  @UiThread
  public UserHeaderViewHolder_ViewBinding(final UserHeaderViewHolder target, View source) {
    this.target = target;

    target.tvCouponCount = Utils.findRequiredViewAsType(source, 2131300046, "field 'tvCouponCount'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, 2131298127, "field 'layoutTitle'", LinearLayout.class);
    target.mineTab1 = Utils.findRequiredViewAsType(source, 2131298708, "field 'mineTab1'", LinearLayout.class);
    target.mineTab2 = Utils.findRequiredViewAsType(source, 2131298711, "field 'mineTab2'", LinearLayout.class);
    target.mineTab3 = Utils.findRequiredViewAsType(source, 2131298714, "field 'mineTab3'", LinearLayout.class);
    target.mineTab4 = Utils.findRequiredViewAsType(source, 2131298717, "field 'mineTab4'", LinearLayout.class);
    target.mineTab5 = Utils.findRequiredViewAsType(source, 2131298720, "field 'mineTab5'", LinearLayout.class);
    target.tvCoinTips = Utils.findRequiredViewAsType(source, 2131299981, "field 'tvCoinTips'", TextView.class);
    target.mineTab1Point = Utils.findRequiredViewAsType(source, 2131298710, "field 'mineTab1Point'", RedPointView.class);
    target.mineTab2Point = Utils.findRequiredViewAsType(source, 2131298713, "field 'mineTab2Point'", RedPointView.class);
    target.mineTab3Point = Utils.findRequiredViewAsType(source, 2131298716, "field 'mineTab3Point'", RedPointView.class);
    target.mineTab4Point = Utils.findRequiredViewAsType(source, 2131298719, "field 'mineTab4Point'", RedPointView.class);
    target.mineTab5Point = Utils.findRequiredViewAsType(source, 2131298722, "field 'mineTab5Point'", RedPointView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, 2131300152, "field 'tvFansCount'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, 2131299128, "field 'recycler'", RecyclerView.class);
    target.layoutGoods = Utils.findRequiredViewAsType(source, 2131298126, "field 'layoutGoods'", LinearLayout.class);
    target.tvRebateIn = Utils.findRequiredViewAsType(source, 2131300662, "field 'tvRebateIn'", TextView.class);
    target.tvRebateOut = Utils.findRequiredViewAsType(source, 2131300664, "field 'tvRebateOut'", TextView.class);
    target.tvTotalHuiPoint = Utils.findRequiredViewAsType(source, 2131300944, "field 'tvTotalHuiPoint'", TextView.class);
    target.llMyOrder = Utils.findRequiredViewAsType(source, 2131298391, "field 'llMyOrder'", LinearLayout.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, 2131300424, "field 'mLevelTv'", TextView.class);
    target.mGroupValue = Utils.findRequiredViewAsType(source, 2131300258, "field 'mGroupValue'", TextView.class);
    target.mOrderCategoryTv = Utils.findRequiredViewAsType(source, 2131298919, "field 'mOrderCategoryTv'", TextView.class);
    target.mPartnerTv = Utils.findRequiredViewAsType(source, 2131300416, "field 'mPartnerTv'", TextView.class);
    target.lyStatus1 = Utils.findRequiredViewAsType(source, 2131298155, "field 'lyStatus1'", LinearLayout.class);
    target.lyStatus2 = Utils.findRequiredView(source, 2131298156, "field 'lyStatus2'");
    int[] ids = {2131298708, 2131298711, 2131298714, 2131298717, 2131300665, 2131298720, 2131298705, 2131300595, 2131298123, 2131300153, 2131300663, 2131298164, 2131297996, 2131297994, 2131296513, 2131300416};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHeaderViewHolder target = this.target;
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
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
