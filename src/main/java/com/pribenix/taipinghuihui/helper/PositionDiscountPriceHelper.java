/*
 * Chooses which price and discount a product cell shows, then updates three TextViews to match. A
 * builder collects the raw price strings, the activity data and the views, and build() copies them
 * into public fields. refreshPrices() reads only those fields and the stored user identity. It
 * takes the group-buy price when groupType is 5. Otherwise a flash-sale state of Advance or
 * Process selects the flash-sale price, and any other case falls back to the standard price and
 * its discount. The fields stay public, so changes made after build() affect the next
 * refreshPrices() call.
 */
package com.pribenix.taipinghuihui.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

/**
 * 处理商品位置的优惠 活动 价格或折扣 （显示）
 */

public class PositionDiscountPriceHelper {

    /**
     * These are the target views; refreshPrices() returns at once unless all three are non-null.
     */
    public TextView sellingPriceView, discountView, prePositionPriceView;
    public String sellingPrice;// 划线 售价
    public Integer groupType; // 拼团类型 5表示拼团
    public String groupStyle; // 拼团形式
    public boolean hideDiscount;// 是否隐藏折扣

    public String employeePrice;//标准价格，可能是会员价格 可能时员工价格
    public String employeeDiscount;//员工折扣
    public String groupPrice, groupDiscount;// 普通拼团部分字段
    public String groupHeaderPrice, groupHeadDiscount;// 开团拼团部分字段

    /**
     * When non-null, this outranks limitBuyingState and the loose flash-sale fields; its state
     * descriptor decides whether the activity price applies.
     */
    public LimitBuyInfo limitBuyInfo; // 限时秒杀活动
    public String limitBuyingState, limitBuyingPrice, limitBuyingDiscount;// 限时秒杀部分字段

    /**
     * Copies each builder field one by one; a field added to the builder must also be copied here,
     * or it keeps its default value in the helper.
     */
    public PositionDiscountPriceHelper(PositionDiscountPriceHelper.Buider builder) {
        this.sellingPrice = builder.sellingPrice;
        this.employeePrice = builder.employeePrice;
        this.employeeDiscount = builder.employeeDiscount;
        this.sellingPriceView = builder.sellingPriceView;
        this.discountView = builder.discountView;
        this.prePositionPriceView = builder.prePositionPriceView;

        this.limitBuyingState = builder.limitBuyingState;
        this.limitBuyingPrice = builder.limitBuyingPrice;
        this.limitBuyingDiscount = builder.limitBuyingDiscount;

        this.groupType = builder.groupType;
        this.hideDiscount = builder.hideDiscount;

        this.groupPrice = builder.groupPrice;
        this.groupDiscount = builder.groupDiscount;

        this.groupStyle = builder.groupStyle;
        this.groupHeaderPrice = builder.groupHeaderPrice;
        this.groupHeadDiscount = builder.groupHeadDiscount;

        this.limitBuyInfo = builder.limitBuyInfo;
    }

    /**
     * This is the guard used by refreshPrices(), so a helper built without every view leaves the
     * UI untouched; declared final so subclasses cannot loosen it.
     */
    public final boolean areViewsReady() {
        if (sellingPriceView == null || discountView == null || prePositionPriceView == null) {
            return false;
        }

        return true;
    }
    /**
     * 刷新价格
     */
    public void refreshPrices() {
        if(!areViewsReady())return;
        // Stays true for every group-buy path and for an active flash sale, and is cleared in
        // every branch that falls back to the standard price; it only chooses the label text at
        // the end.
        boolean isOnActivity = true;
        String viewPrice, viewDiscount;

        // solidLinePrice is the crossed-out reference price. vipPrice is the standard price, used
        // when no activity applies, and it also decides below whether the price view is visible.
        String solidLinePrice = sellingPrice;
        String vipPrice = employeePrice;

        // 判断活动
        if (groupType != null && groupType == 5) { // 拼团
            // A null or empty style is treated like Common; any other non-empty style uses the
            // group-leader price and discount.
            if (!TextUtils.isEmpty(groupStyle)) {
                if ("Common".equals(groupStyle)) { // 普通拼团
                    viewPrice = groupPrice;
                    viewDiscount = groupDiscount;
                } else { // 开团
                    viewPrice = groupHeaderPrice;
                    viewDiscount = groupHeadDiscount;
                }
            } else {
                viewPrice = groupPrice;
                viewDiscount = groupDiscount;
            }
        } else { // 限时秒杀
            // When a LimitBuyInfo is present, the limitBuying* strings are ignored even if they
            // are set.
            if (null != limitBuyInfo) {
                // equals is called on the literal, so a null descriptor gives false and the code
                // falls back to the standard price.
                boolean isAdvance = "Advance".equals(limitBuyInfo.getState().getDes());
                boolean isStart = "Process".equals(limitBuyInfo.getState().getDes());
                if (isAdvance || isStart) { // 活动预告或进行中
                    viewPrice = limitBuyInfo.getLimitPrice();
                    viewDiscount = limitBuyInfo.getLimitBuyingDiscount();
                } else { //非活动时间
                    viewPrice = vipPrice;
                    viewDiscount = employeeDiscount;
                    isOnActivity = false;
                }
            } else if(!TextUtils.isEmpty(limitBuyingState)) {
                boolean isAdvance = "Advance".equals(limitBuyingState);
                boolean isStart = "Process".equals(limitBuyingState);
                if (isAdvance || isStart) { // 活动预告或进行中
                    viewPrice = limitBuyingPrice;
                    viewDiscount = limitBuyingDiscount;
                } else { //非活动时间
                    viewPrice = vipPrice;
                    viewDiscount = employeeDiscount;
                    isOnActivity = false;
                }
            }else{
                viewPrice = vipPrice;
                viewDiscount = employeeDiscount;
                isOnActivity = false;
            }
        }
       // A null or empty string counts as 0, and a non-numeric string makes Double.valueOf throw
       // NumberFormatException, which is not caught here. Example: sellingPrice "99.00" with an
       // activity price "79.00" gives priceN 99.0 and priceM 79.0.
       double priceN=!TextUtils.isEmpty(solidLinePrice)?Double.valueOf(solidLinePrice):0;
       double priceM=!TextUtils.isEmpty(viewPrice)?Double.valueOf(viewPrice):0;
        // 判断是否显示折扣
        if(priceM>=priceN){//优惠>=售价 不显示折扣
            discountView.setVisibility(View.GONE);
        }else{
            // Even below the reference price, the badge stays hidden when there is no discount
            // text or when hideDiscount was set.
            if (TextUtils.isEmpty(viewDiscount) || hideDiscount) {
                discountView.setVisibility(View.GONE);
            } else {
                discountView.setVisibility(View.VISIBLE);
            }
        }
        // 标准价格为空时隐藏价格
        if (TextUtils.isEmpty(vipPrice)) {
            sellingPriceView.setVisibility(View.INVISIBLE);
        } else {
            sellingPriceView.setVisibility(View.VISIBLE);
        }

        // An active group buy or flash sale gets the activity label. Otherwise the stored
        // user_identify picks the label: "0" gives the employee label, and any other value or a
        // missing key gives the member label.
        if (isOnActivity) { // 活动价
            prePositionPriceView.setText("活动价");
        } else {
            if(SharedPreferenceUtil.getInstance().getString("user_identify","").equals("0")){
                prePositionPriceView.setText("员工价");
            }else{
                prePositionPriceView.setText("会员价");
            }
        }
        // Both texts are written on every call, whatever visibility was chosen above; the price
        // gets the U+00A5 currency sign as prefix and the discount the 折 suffix.
        sellingPriceView.setText("\u00a5" + viewPrice);
        discountView.setText(viewDiscount + "折");
    }

    /**
     * A mutable builder with public fields. Each with* method stores one value and returns the
     * same instance for chaining. build() may be called repeatedly, and each call creates a new
     * helper from the current values.
     */
    public static class Buider {
        public TextView sellingPriceView, discountView, prePositionPriceView;
        public String sellingPrice;// 划线 售价

        public String employeePrice;//标准价格，可能是会员价格 可能时员工价格
        public String employeeDiscount;//员工折扣
        public String groupPrice, groupDiscount;// 普通拼团部分字段
        public String groupHeaderPrice, groupHeadDiscount;// 开团拼团部分字段

        public String limitBuyingState, limitBuyingPrice, limitBuyingDiscount;// 限时秒杀部分字段
        public Integer groupType; // 拼团类型 5表示拼团
        public String groupStyle; // 拼团形式
        public boolean hideDiscount;// 是否隐藏折扣

        public LimitBuyInfo limitBuyInfo; // 限时秒杀活动

        public static Buider newInstance() {
            return new Buider();
        }

        public PositionDiscountPriceHelper build() {
            return new PositionDiscountPriceHelper(this);
        }

        /**
         * Fills sellingPrice, the crossed-out reference price.
         */
        public Buider withRegularPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
            return this;
        }

        /**
         * Fills employeePrice, the standard member or employee price, which is the fallback shown
         * price and controls the price view's visibility.
         */
        public Buider withSellingPrice(String employeePrice) {
            this.employeePrice = employeePrice;
            return this;
        }

        /**
         * Fills employeeDiscount, the discount text shown with the standard price.
         */
        public Buider withDiscount(String employeeDiscount) {
            this.employeeDiscount = employeeDiscount;
            return this;
        }

        public Buider withSellingPriceView(TextView sellingPriceView) {
            this.sellingPriceView = sellingPriceView;
            return this;
        }

        public Buider withDiscountView(TextView discountView) {
            this.discountView = discountView;
            return this;
        }

        public Buider withPrePositionPriceView(TextView prePositionPriceView) {
            this.prePositionPriceView = prePositionPriceView;
            return this;
        }

        /**
         * Read only when no LimitBuyInfo is set.
         */
        public Buider withLimitBuyingState(String limitBuyingState) {
            this.limitBuyingState = limitBuyingState;
            return this;
        }

        public Buider withLimitBuyingPrice(String limitBuyingPrice) {
            this.limitBuyingPrice = limitBuyingPrice;
            return this;
        }

        public Buider withLimitBuyingDiscount(String limitBuyingDiscount) {
            this.limitBuyingDiscount = limitBuyingDiscount;
            return this;
        }

        public Buider withGroupType(Integer groupType) {
            this.groupType = groupType;
            return this;
        }

        /**
         * When true, the discount badge stays hidden whatever the prices are.
         */
        public Buider withHideDiscount(boolean hideDiscount) {
            this.hideDiscount = hideDiscount;
            return this;
        }

        public Buider withGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
            return this;
        }

        public Buider withGroupDiscount(String groupDiscount) {
            this.groupDiscount = groupDiscount;
            return this;
        }

        public Buider withGroupStyle(String groupStyle) {
            this.groupStyle = groupStyle;
            return this;
        }

        public Buider withGroupHeaderPrice(String groupHeaderPrice) {
            this.groupHeaderPrice = groupHeaderPrice;
            return this;
        }

        public Buider withGroupHeadDiscount(String groupHeadDiscount) {
            this.groupHeadDiscount = groupHeadDiscount;
            return this;
        }

        /**
         * Takes precedence over the limitBuying* values in refreshPrices().
         */
        public Buider withLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
            this.limitBuyInfo = limitBuyInfo;
            return this;
        }
    }
}
