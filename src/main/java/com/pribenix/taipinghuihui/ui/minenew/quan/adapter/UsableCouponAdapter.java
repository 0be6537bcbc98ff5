/*
 * Shows coupons that can be applied to an order, from QuanSureOrderBean rows: type 0 binds a
 * selectable coupon card, and every other type shows the empty hint. bindCoupon fills the amount,
 * spending condition, description and a validity range from formatValidity. It then shows one of
 * two indicator drawables according to the item's checked field. Nothing here changes checked; the
 * adapter only reads it while binding, so a row must be rebound after checked changes for its
 * indicator to update.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSureOrderBean;

import app.util.DateFormatter;

import java.text.SimpleDateFormat;

public class UsableCouponAdapter extends BaseMultiItemQuickAdapter<QuanSureOrderBean> {

    public UsableCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public void registerItemTypes() {
        // Type 0 is the coupon and 1 the empty view here, the reverse of the CouponEntity
        // adapters; convert's default branch covers 1 and any other value.
        addItemType(0, R.layout.coupon_item_package);
        addItemType(1, R.layout.empty_view_common);
    }

    @Override
    public void convert(BaseViewHolder helper, QuanSureOrderBean item) {
        switch (item.getItemType()) {
            default:
                showEmpty(helper);
                break;
            case 0:

                bindCoupon(helper, item);
                break;
        }
    }

    // 绑定Coupon
    public final void bindCoupon(BaseViewHolder helper, QuanSureOrderBean item) {

        // Top and bottom are selected on every card whatever the item holds.
        helper.getView(R.id.coupon_bottom).setSelected(true);
        helper.getView(R.id.coupon_top).setSelected(true);


        helper.setText(R.id.tv_coupon_price, item.discountAmount);
        helper.setText(R.id.tv_coupon_price, item.discountAmount);
        // The condition reads 满X使用, with limitCondition concatenated as X.
        helper.setText(R.id.tv_coupon_condition, "满" +  item.limitCondition + "使用");
        helper.setText(R.id.tv_desc, item.description + "\n" + formatValidity(item));
        ImageView imageView = helper.getView(R.id.coupon_selcted2);
        // The image is set in both branches, so a recycled row never shows the last coupon's
        // state: checked gives tphh_jyb_select2, and unchecked gives tphh_jyb_select1.
        if (item.checked) {
            imageView.setImageResource(R.drawable.tphh_jyb_select2);
        } else {
            imageView.setImageResource(R.drawable.tphh_jyb_select1);
        }
    }


    // 绑定空View
    public final void showEmpty(BaseViewHolder helper) {
        // 设置图标
        helper.setText(R.id.tv_icon, "\ue6ba");
        // 设置提示文字
        helper.setText(R.id.tv_hint, "暂时没有内购券哦~");
    }

    /**
     * 格式化有效期
     */
    public final String formatValidity(QuanSureOrderBean item) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String validity = "";
        // Null or empty times are skipped: begin alone gives one yyyy.MM.dd date, end alone gives
        // a dash and a date, both give date-dash-date, and neither gives an empty string.
        String stateTimeStr = TextUtils.isEmpty(item.getBeginTime()) ? "" : item.getBeginTime();
        if (!TextUtils.isEmpty(stateTimeStr)) {
            validity += DateFormatter.format(DateFormatter.parse(stateTimeStr), sdf);

        }
        String endTimeStr = TextUtils.isEmpty(item.getEndTime()) ? "" : item.getEndTime();
        if (!TextUtils.isEmpty(endTimeStr)) {
            validity += "-" + DateFormatter.format(DateFormatter.parse(endTimeStr), sdf);
        }
        return validity;

    }
}
