/*
 * Binds general coupons into a single row layout showing name, amount and validity period, with a
 * checkbox. Each item keeps its own check state: the checkbox listener writes it back and the bind
 * step restores it, so recycled rows show the right state. Checking here does not clear any other
 * selection. Instead, GoodsCashFragment clears the goods selections when it finds a checked
 * general coupon.
 */
package com.pribenix.taipinghuihui.ui.cash.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.cash.entity.CouponList;

public class MoneyCashAdapter extends BaseQuickAdapter<CouponList.GeneralCoupon, BaseViewHolder> {

  public MoneyCashAdapter() {
    super(R.layout.item_money_coupon);
  }

  @Override public void convert(BaseViewHolder helper, CouponList.GeneralCoupon item) {
    helper.setText(R.id.tvName, item.getName());
    helper.setText(R.id.price, item.getAmount());
    helper.setText(R.id.tvDate, "有效期：" + item.getBeginTime() + "至" + item.getEndTime());

    final CheckBox checkBox = helper.getView(R.id.checkbox);
    // The listener is attached before the state is restored below. A restored state that differs
    // from the recycled view's therefore also writes through to the item and is tracked.
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.setCheck(isChecked);
        BeidouAutoTrackHelper.trackViewOnClick(buttonView);
      }
    });

    if (item.isCheck()) {
      checkBox.setChecked(true);
    } else {
      checkBox.setChecked(false);
    }

    // A row tap flips the checkbox rather than the item directly, so the listener above stays the
    // only place that updates the item.
    helper.getView(R.id.rlContent).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (checkBox.isChecked()){
          checkBox.setChecked(false);
        }else {
          checkBox.setChecked(true);
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  public OnItemClickListener mOnItemClickListener;
  public void setOnItemClickListener(OnItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }

  //回调接口
  public interface OnItemClickListener{
    void onItemClickListener(int num,boolean isChange);
  }
}
