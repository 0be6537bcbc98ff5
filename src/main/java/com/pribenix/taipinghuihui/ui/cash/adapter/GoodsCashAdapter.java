/*
 * Binds goods coupons into one of two row layouts, chosen by each item's item type. Type 0 shows a
 * name, a validity period, a red count, a quantity picker and an image. Type 1 shows a name with
 * its remaining amount in red. Check state and chosen count live on the items themselves, so
 * rebinding a recycled row restores them. Checking a row writes the state back to its item,
 * unchecks every checked item of the other type and then refreshes the whole list on a posted
 * Handler message, so selecting one type clears the other.
 */
package com.pribenix.taipinghuihui.ui.cash.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.util.MultiTypeDelegate;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.cash.entity.CouponList;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.mall.CouponNumView;

public class GoodsCashAdapter extends BaseQuickAdapter<CouponList.GoodsCoupon, BaseViewHolder> {

  /**
   * Type-0 quantity listeners read this field when they fire, not when they are bound, so a change
   * also applies to rows already on screen. When true, a count of zero leaves the row checked.
   */
  public boolean isAppointCoupon;

  public void setAppointCoupon(boolean appointCoupon) {
    isAppointCoupon = appointCoupon;
  }

  public GoodsCashAdapter() {
    super(null);
    // Each item's own getItemType picks its layout. Only types 0 and 1 get a layout below.
    setMultiTypeDelegate(new MultiTypeDelegate<CouponList.GoodsCoupon>() {
      @Override public int getItemType(CouponList.GoodsCoupon bean) {
        return bean.getItemType();
      }
    });
    getMultiTypeDelegate().registerItemType(0, R.layout.item_goods_cash).registerItemType(1,R.layout.item_appoint_cash);
  }

  /**
   * The holder's view type comes from the delegate above. For any type other than 0 or 1, the row
   * is left unbound.
   */
  @Override public void convert(BaseViewHolder helper, CouponList.GoodsCoupon item) {
    if (helper.getItemViewType() ==0){
      bindGoodsCash(helper,item);
    }else if (helper.getItemViewType()==1){
      bindAppointCash(helper,item);
    }
  }

  private void bindGoodsCash(final BaseViewHolder helper, CouponList.GoodsCoupon item) {
    helper.setText(R.id.tvName, item.getName());
    helper.setText(R.id.tvDate, "有效期：" + item.getBeginTime() + "至" + item.getEndTime());

    // Only the number sits inside the font tag, so Html.fromHtml colours just that part. For
    // example, num 3 shows "共 3 张" with the 3 in red.
    String numHtml = String.format("<font color=\"#E40000\">%s</font>", item.getNum());

    ((TextView) helper.getView(R.id.tvNum)).setText(Html.fromHtml("共 " + numHtml + " 张"));
    final CheckBox checkBox = helper.getView(R.id.checkbox);
    CouponNumView couponNumView = helper.getView(R.id.coupon_view);
    // Stores each new count on the item. A count of 0 unchecks the row unless isAppointCoupon is
    // set. A count of 1 checks an unchecked row, so the first step up from 0 selects it.
    couponNumView.setOnCouponNumChangeListener(new CouponNumView.OnCouponNumChangeListener() {
      @Override public void onChangeNum(int num) {
        item.setActionNum(num);
        if (num == 0 && !isAppointCoupon) {
          checkBox.setChecked(false);
        }
        if (num == 1 && !checkBox.isChecked()) {
          checkBox.setChecked(true);
        }
      }
    });

    // This listener is attached before the state is restored below. If the restored state differs
    // from the recycled view's, restoring it fires the listener too, which writes the item and,
    // when checked, clears the other type.
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.setCheck(isChecked);
        if (isChecked){
          clearOtherCheckCoupon(item.getItemType());
        }
        BeidouAutoTrackHelper.trackViewOnClick(buttonView);
      }
    });

    // A checked item gives the picker its saved action count. An unchecked one gives 0. Both give
    // the item's total count as the second value.
    if (item.isCheck()) {
      checkBox.setChecked(true);
      couponNumView.setRange(item.getActionNum(), item.getNum());
    } else {
      checkBox.setChecked(false);
      couponNumView.setRange(0, item.getNum());
    }

    // A tap anywhere on the row goes through the checkbox, so the check listener above does the
    // bookkeeping.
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

    ImageView imageView = helper.getView(R.id.ivGoods);
    // An empty image URL clears whatever image the recycled view last showed.
    if (!TextUtils.isEmpty(item.getImgUrl())){
      GlideHelper.loadIfNotNull(mContext,item.getImgUrl(),imageView);
    } else {
      imageView.setImageDrawable(null);
    }

  }

  /**
   * A null or empty name becomes "", so the span offsets below still count from a real string.
   */
  private void bindAppointCash(BaseViewHolder helper, CouponList.GoodsCoupon item) {
    StringBuilder sb = new StringBuilder();
    String name = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
    sb.append(name).append("(面额").append("¥").append(item.getRemainAmount())
        .append(")");
    SpannableString spannableString =
        new SpannableString(sb.toString());
    // The span starts at name.length()+3, just past "(面额", and ends before the closing ")". For
    // example, name "A" and amount 50 give "A(面额¥50)", length 8, and the span covers indices 4 to
    // 6, which is "¥50".
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCD0000")),
        name.length() + 3,sb.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    helper.setText(R.id.tvName,spannableString);
    helper.setText(R.id.tvDate, "有效期：" + item.getBeginTime() + "至" + item.getEndTime());

    // Same check handling as type 0, but there is no quantity picker to keep in step.
    final CheckBox checkBox = helper.getView(R.id.checkbox_appoint);
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.setCheck(isChecked);
        if (isChecked){
          clearOtherCheckCoupon(item.getItemType());
        }
        BeidouAutoTrackHelper.trackViewOnClick(buttonView);
      }
    });

    if (item.isCheck()) {
      checkBox.setChecked(true);
    } else {
      checkBox.setChecked(false);
    }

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

  /**
   * Only items of a different type are unchecked, so several items of the same type may stay
   * checked. The refresh is posted rather than called directly because this can be reached from
   * setChecked during a bind. RecyclerView rejects a notify made while it is still laying out.
   */
  private void clearOtherCheckCoupon(int itemType){

    for (CouponList.GoodsCoupon goodsCoupon : getData()) {
      if (itemType!=goodsCoupon.getItemType()&&goodsCoupon.isCheck()){
        goodsCoupon.setCheck(false);
      }
    }

    new Handler().post(new Runnable() {
      @Override
      public void run() {
        notifyDataSetChanged();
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
