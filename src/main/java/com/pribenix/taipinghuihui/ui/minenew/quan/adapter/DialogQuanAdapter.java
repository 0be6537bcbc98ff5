/*
 * Binds CouponEntity rows for a coupon dialog, choosing between a coupon card and an empty hint by
 * each item's type. registerItemTypes maps type 1 to the card layout and type 0 to the empty
 * layout, and convert switches on the same numbers to call bindCoupon or showEmpty. bindCoupon
 * builds its description text from the item plus the start-to-end range returned by
 * formatValidity. A type other than 0 or 1 matches no case in convert, so nothing is bound for it.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponEntity;

import app.util.DateFormatter;

import java.text.SimpleDateFormat;

/**
 * @Description 内购券dialog
 **/

public class DialogQuanAdapter extends BaseMultiItemQuickAdapter<CouponEntity>  {
    @Override
    public void registerItemTypes() {
        // These keys must match what CouponEntity.getItemType returns, and convert switches on the
        // same two numbers.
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
        // 未领取时选中
        couponLayout.setSelected(!item.isGained());
        // Both views get the same flag, so an item not yet gained (isGained false) shows selected
        // on the bottom bar and the description alike.
        couponDesc.setSelected(!item.isGained());
        // 内购券金额
        helper.setText(R.id.tv_coupon_price,item.getDiscountAmount());
        // 内购券名称
        helper.setText(R.id.tv_coupon_condition,item.getName());
        // 使用范围
        couponDesc.setText(item.getDescription()+ "\n" + formatValidity(item));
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
    public final String formatValidity(CouponEntity item) {
        // A new formatter is built on each call, so no formatter state is shared between rows.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String validity = "";
        // Each bound is optional: only a begin time gives a single yyyy.MM.dd date, only an end
        // time gives a dash and a date, both give date-dash-date, and neither gives an empty
        // string.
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

    public DialogQuanAdapter(Context context) {
        super(context);
    }
}
