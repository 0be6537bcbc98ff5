/*
 * Shows coupons that cannot be used, from QuanSureOrderBean rows: type 0 is a card on the
 * not-usable layout, and every other type takes the default branch and shows the empty hint. The
 * type numbers are the reverse of the CouponEntity adapters here, with 0 as the coupon and 1 as
 * the empty view. bindCoupon reads public fields for amount, condition and description.
 * formatValidity supplies the validity range, joining optional begin and end times formatted as
 * yyyy.MM.dd.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSureOrderBean;

import app.util.DateFormatter;

import java.text.SimpleDateFormat;

public class NotUsableCouponAdapter extends BaseMultiItemQuickAdapter<QuanSureOrderBean>
{
    public NotUsableCouponAdapter(Context context)
    {
        super(context);
    }

    @Override
    public void registerItemTypes() {
        // Keys must match getItemType on QuanSureOrderBean; convert treats 0 as a coupon and
        // anything else as empty.
        addItemType(0, R.layout.coupon_item_not_usable);
        addItemType(1, R.layout.empty_view_common);
    }

    @Override
    public void convert(BaseViewHolder helper, QuanSureOrderBean item) {
        switch (item.getItemType()){
            default:
                //空数据
                showEmpty(helper);
                break;
            case 0:

                bindCoupon(helper,item);
                break;
        }

    }

    // 绑定不可使用的优惠券
    public final void bindCoupon(BaseViewHolder helper, QuanSureOrderBean item) {
        // Top and bottom are selected for every card whatever the item holds, giving one fixed
        // look to the whole list.
        helper.getView(R.id.coupon_bottom).setSelected(true);
        helper.getView(R.id.coupon_top).setSelected(true);


        helper.setText(R.id.tv_coupon_price, item.discountAmount);
        helper.setText(R.id.tv_coupon_price, item.discountAmount);
        // The condition reads 满X使用, with the item's limitCondition concatenated as X.
        helper.setText(R.id.tv_coupon_condition, "满" +  item.limitCondition + "使用");
        helper.setText(R.id.tv_desc, item.description + "\n" + formatValidity(item));

    }

    // 绑定空数据
    public final void showEmpty(BaseViewHolder helper) {
        helper.setText(R.id.tv_icon, "\ue6ba");
        helper.setText(R.id.tv_hint, "暂时没有内购券哦~");
    }

    /**
     * 格式化有效期
     */
    public final String formatValidity(QuanSureOrderBean item) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String validity = "";
        // Null or empty times are skipped; with only an end time, the result starts with a dash.
        String stateTimeStr = TextUtils.isEmpty(item.getBeginTime()) ? "" : item.getBeginTime();
        if (!TextUtils.isEmpty(stateTimeStr)) {
            validity += DateFormatter.format(DateFormatter.parse(stateTimeStr), sdf);

        }
        String endTimeStr = TextUtils.isEmpty(item.getEndTime()) ? "" : item.getEndTime();
        if (!TextUtils.isEmpty(endTimeStr)) {
            validity += "-" +DateFormatter.format(DateFormatter.parse(endTimeStr), sdf);
        }
        return validity;
    }
}
