/*
 * Decides which price and discount a product cell shows, then sets up three or four TextViews to
 * match. A Buider collects the raw string prices and the views, and build copies them into a new
 * helper. init does all the work in one pass. It picks the shown price by precedence: group buy
 * first, then LimitBuyInfo, then the older limit-buy state string, then the plain price. It then
 * compares that price with the line price and sets the visibility and text of each view from the
 * result.
 */
package com.pribenix.taipinghuihui.price;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.Util;

public class LinePriceHelper {
    /**
     * groupType value that marks a group-buy product; any other value, or null, falls through to
     * the limit-buy checks.
     */
    private static final int GROUPING_FLAG = 5;
    /**
     * groupStyle value that selects the ordinary group price; any other non-empty style selects
     * the head price.
     */
    private static final String GROUPING_COMM = "Common";

    private boolean hideDiscount;
    /**
     * Line price, used as the comparison base in init and shown after the price symbol; it is set
     * by withRegularPrice, not withSellingPrice.
     */
    private String sellingPrice;
    /**
     * Default shown price, used when no group buy or active limit-buy applies; it is set by
     * withSellingPrice.
     */
    private String employeePrice;
    private String employeeDiscount;
    /**
     * Label view for the line price; init shows and hides it together with linePriceView.
     */
    private TextView preLinePriceView;
    private TextView linePriceView;
    private TextView sellingPriceView;
    private TextView discountView;

    // 老限购
    private String limitBuyingState;
    private String limitBuyingPrice;
    private String limitBuyingDiscount;

    // 新限购
    private LimitBuyInfo limitBuyInfo;

    // 拼团
    private Integer groupType;
    private Integer groupPeopleNumber;
    private String groupPrice;
    private String groupDiscount;
    private String groupStyle;
    private String groupHeaderPrice;
    private String groupHeadDiscount;

    // 活动
    private YouhuiBean promotion;

    /**
     * Copies each setting from the builder field by field, so reassigning builder fields
     * afterwards does not affect this helper.
     */
    public LinePriceHelper(Buider buider) {
        hideDiscount = buider.hideDiscount;
        sellingPrice = buider.sellingPrice;
        employeePrice = buider.employeePrice;
        employeeDiscount = buider.employeeDiscount;

        preLinePriceView = buider.preLinePriceView;
        linePriceView = buider.linePriceView;
        sellingPriceView = buider.sellingPriceView;
        discountView = buider.discountView;

        limitBuyingState = buider.limitBuyingState;
        limitBuyingPrice = buider.limitBuyingPrice;
        limitBuyingDiscount = buider.limitBuyingDiscount;

        groupType = buider.groupType;
        groupPeopleNumber = buider.groupPeopleNumber;
        groupPrice = buider.groupPrice;
        groupDiscount = buider.groupDiscount;
        groupStyle = buider.groupStyle;
        groupHeaderPrice = buider.groupHeaderPrice;
        groupHeadDiscount = buider.groupHeadDiscount;

        promotion = buider.promotion;
        limitBuyInfo = buider.limitBuyInfo;
    }

    /**
     * True only when the label, line price and shown price views are all set; discountView is
     * optional and is null-checked wherever init uses it.
     */
    private boolean check() {
        return !(preLinePriceView == null || sellingPriceView == null || linePriceView == null);
    }

    /**
     * Makes no change when check fails. Each branch of the chain below assigns showPrice, so it
     * always has a value before it is used.
     */
    public void init() {
        if (!check()) return;

        boolean isSpike = false; // false:默认价格 true:秒杀价格
        String showPrice; // 商品显示价格
        String showDiscount = null; // 商品显示折扣

        // Group buy takes precedence over both limit-buy sources, even when those are also set.
        if (groupType != null && groupType == GROUPING_FLAG) { // 拼团

            // A null or empty style is treated the same as Common.
            if (!TextUtils.isEmpty(groupStyle)) {
                if (GROUPING_COMM.equals(groupStyle)) {
                    showPrice = groupPrice;
                    showDiscount = groupDiscount;
                } else {
                    showPrice = groupHeaderPrice;
                    showDiscount = groupHeadDiscount;
                }
            } else {
                showPrice = groupPrice;
                showDiscount = groupDiscount;
            }

            isSpike = true;
        } else if (limitBuyInfo != null) { //新限购
            // Only the Advance and Process states use the limit price and discount; any other
            // state falls back to the plain price and discount and leaves isSpike false.
            boolean isAdvance = "Advance".equals(limitBuyInfo.getState().getDes());
            boolean isProcess = "Process".equals(limitBuyInfo.getState().getDes());
            if (isAdvance || isProcess) {
                showPrice = limitBuyInfo.getLimitPrice();
                showDiscount = limitBuyInfo.getLimitBuyingDiscount();
                isSpike = true;
            } else {
                showPrice = employeePrice;
                showDiscount = employeeDiscount;
            }
        } else if (!TextUtils.isEmpty(limitBuyingState)) { // 老限购
            boolean isAdvance = "Advance".equals(limitBuyingState);
            boolean isProcess = "Process".equals(limitBuyingState);
            if (isAdvance || isProcess) {
                showPrice = limitBuyingPrice;
                showDiscount = limitBuyingDiscount;
                isSpike = true;
            } else {
                showPrice = employeePrice;
                showDiscount = employeeDiscount;
            }
        } else {
            showPrice = employeePrice;
            showDiscount = employeeDiscount;
        }

        // Empty prices count as 0. A non-numeric string makes Double.valueOf throw
        // NumberFormatException out of init.
        double employee = 0;
        if (!TextUtils.isEmpty(sellingPrice)) {
            employee = Double.valueOf(sellingPrice);
        }

        double spikePrice = 0;
        if (!TextUtils.isEmpty(showPrice)) {
            spikePrice = Double.valueOf(showPrice);
        }
        if (spikePrice >= employee) {
            preLinePriceView.setVisibility(View.INVISIBLE);
            linePriceView.setVisibility(View.INVISIBLE);
            if (discountView != null) {
                discountView.setVisibility(View.GONE);
            }
        } else {
            preLinePriceView.setVisibility(View.VISIBLE);
            linePriceView.setVisibility(View.VISIBLE);
            // Even below the line price, the discount stays hidden when hideDiscount is set or
            // there is no discount text.
            if (hideDiscount || TextUtils.isEmpty(showDiscount)) {
                if (discountView != null) {
                    discountView.setVisibility(View.GONE);
                }
            } else {
                if (discountView != null) {
                    discountView.setVisibility(View.VISIBLE);
                }
            }
        }
        if (isSpike) {
            preLinePriceView.setText("京猫均价");
        } else {
            preLinePriceView.setText("京猫均价");
        }
        // Visibility of the shown price follows employeePrice, not showPrice, so a group or limit
        // price can be written into a view that stays invisible.
        if (TextUtils.isEmpty(employeePrice)) {
            sellingPriceView.setVisibility(View.INVISIBLE);
        } else {
            sellingPriceView.setVisibility(View.VISIBLE);
        }
        // An empty showPrice leaves whatever text the view already had.
        if (sellingPriceView != null && !TextUtils.isEmpty(showPrice)) {
            sellingPriceView.setText(showPrice);
        }
        // Writes the raw sellingPrice string rather than the parsed number, so its formatting is
        // kept as given.
        linePriceView.setText(Util.getPriceSymbol() + sellingPrice);
        if (discountView != null) {
            discountView.setText(showDiscount + "折");
        }
    }

    /**
     * Fluent builder in which each with method stores one value and returns the same builder.
     * build can be called more than once, and each call makes a new helper from the current
     * values.
     */
    public static class Buider {
        private boolean hideDiscount;
        private String sellingPrice;
        private String employeePrice;
        private String employeeDiscount;
        private boolean isLimitConponent;
        private TextView sellingPriceView;
        private TextView preLinePriceView;
        private TextView linePriceView;
        private TextView discountView;

        // 老限购
        private String limitBuyingState;
        private String limitBuyingPrice;
        private String limitBuyingDiscount;

        // 新限购
        private LimitBuyInfo limitBuyInfo;

        // 拼团
        private Integer groupType;
        private Integer groupPeopleNumber;
        private String groupPrice;
        private String groupDiscount;
        private String groupStyle;
        private String groupHeaderPrice;
        private String groupHeadDiscount;

        // 活动
        private YouhuiBean promotion;

        public static Buider newInstance() {
            return new Buider();
        }

        public Buider withHideDiscount(boolean hideDiscount) {
            this.hideDiscount = hideDiscount;
            return this;
        }

        /**
         * Sets the helper's sellingPrice, the line price that init uses as the comparison base.
         */
        public Buider withRegularPrice(String price) {
            sellingPrice = price;
            return this;
        }

        /**
         * Despite the parameter name, this stores the default shown price in employeePrice.
         */
        public Buider withSellingPrice(String sellingPrice) {
            employeePrice = sellingPrice;
            return this;
        }

        public Buider withDiscount(String discount) {
            employeeDiscount = discount;
            return this;
        }

        public Buider withSellingPriceView(TextView sellingPriceView) {
            this.sellingPriceView = sellingPriceView;
            return this;
        }

        public Buider withPreRegularPriceView(TextView prePriceView) {
            preLinePriceView = prePriceView;
            return this;
        }

        public Buider withRegularPriceView(TextView priceView) {
            linePriceView = priceView;
            return this;
        }

        public Buider withDiscountView(TextView discountView) {
            this.discountView = discountView;
            return this;
        }

        public Buider withGroupType(Integer type) {
            groupType = type;
            return this;
        }

        public Buider withGroupPeopleNumber(Integer people) {
            groupPeopleNumber = people;
            return this;
        }

        public Buider withGroupPrice(String price) {
            groupPrice = price;
            return this;
        }

        public Buider withGroupDiscount(String discount) {
            groupDiscount = discount;
            return this;
        }

        public Buider withGroupStyle(String style) {
            groupStyle = style;
            return this;
        }

        public Buider withGroupHeaderPrice(String price) {
            groupHeaderPrice = price;
            return this;
        }

        public Buider withGroupHeadDiscount(String discount) {
            groupHeadDiscount = discount;
            return this;
        }

        public Buider withLimitBuyingState(String state) {
            limitBuyingState = state;
            return this;
        }

        public Buider withLimitBuyingPrice(String price) {
            limitBuyingPrice = price;
            return this;
        }

        public Buider withLimitBuyingDiscount(String discount) {
            limitBuyingDiscount = discount;
            return this;
        }

        public Buider withLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
            this.limitBuyInfo = limitBuyInfo;
            return this;
        }

        public Buider withYouhuiBean(YouhuiBean bean) {
            this.promotion = bean;
            return this;
        }

        public Buider isLimitConponent(boolean isLimitConponent) {
            this.isLimitConponent = isLimitConponent;
            return this;
        }

        public LinePriceHelper build() {
            return new LinePriceHelper(this);
        }
    }
}
