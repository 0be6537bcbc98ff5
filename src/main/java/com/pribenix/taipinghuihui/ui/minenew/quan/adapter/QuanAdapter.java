/*
 * Lists the user's CouponEntity coupons, mapping type 1 to the coupon card and type 0 to the empty
 * view, with convert switching on the same numbers; other types bind nothing. Unlike the dialog
 * adapter, the card's selected look follows getState, and the condition line shows the minimum
 * spend instead of the coupon name. Validity text comes from formatValidity, which joins optional
 * begin and end times as yyyy.MM.dd with a dash between them.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponEntity;

import app.util.DateFormatter;

import java.text.SimpleDateFormat;

public class QuanAdapter extends BaseMultiItemQuickAdapter<CouponEntity> {

    public QuanAdapter(Context context) {
        super(context);
    }
    @Override
    public void registerItemTypes() {
        addItemType(1, R.layout.coupon_item);
        addItemType(0, R.layout.empty_view_common);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponEntity item) {
        switch (item.getItemType()){
            case 0:
                showEmpty(helper);
                break;
            case 1:
                bindCoupon(helper,item);
                break;
        }

    }

    // 绑定Coupon
    public final void bindCoupon(BaseViewHolder helper, CouponEntity item) {
        LinearLayout couponLayout = helper.getView(R.id.coupon_bottom);
        TextView couponDesc = helper.getView(R.id.tv_desc);
        // 可以使用,未使用
        couponLayout.setSelected(item.getState() == 0);
        // Only state 0 gives the selected look; any other state, such as 1 or 2, leaves both the
        // bottom bar and the description unselected, since both get the same flag.
        couponDesc.setSelected(item.getState() == 0);
        // 内购券金额
        helper.setText(R.id.tv_coupon_price,item.getDiscountAmount());
        // 满X可使用
        helper.setText(R.id.tv_coupon_condition,"满" + item.getLimitCondition() + "使用");
        // 使用范围
        couponDesc.setText(item.getDescription()+ "\n" + formatValidity(item));
    }

    // 绑定空View
    public final void showEmpty(BaseViewHolder helper) {
        // 设置图标
        helper.setText(R.id.tv_icon, "\ue6ba");
        // The icon colour is read from resources through ContextCompat on every bind; among these
        // adapters, only this empty view recolours its icon.
        helper.setTextColor(R.id.tv_icon, ContextCompat.getColor(context, R.color.em_app_order_icon_color));
        // 设置提示文字
        helper.setText(R.id.tv_hint, "暂时没有内购券哦~");
    }

    /**
     * 格式化有效期
     */
    public final String formatValidity(CouponEntity item) {
        // A new formatter is built per call, so rows share no formatter state.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String validity = "";
        // Begin and end are each optional: one date alone, a leading dash before an end date
        // alone, date-dash-date for both, or an empty string when both are null or empty.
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
