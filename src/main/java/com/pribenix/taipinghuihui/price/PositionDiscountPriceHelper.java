/*
 * Chooses which price and discount a product block shows and fills three TextViews with them.
 * Callers set strings and views through the nested Buider, call build(), then call init(), which
 * does all the work in one pass; no view changes before init runs. init picks the shown price and
 * discount in a fixed order: tiered group pricing when groupType matches, then an active
 * LimitBuyInfo, then the plain limited-buy state string, otherwise the employee price. It then
 * compares that price with the regular price to decide whether the discount label is visible, and
 * sets the caption to the activity-price or the employee-price label.
 */
package com.pribenix.taipinghuihui.price;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;

/**
 * 前台显示 block的帮助类
 * 暂时只支持限时购和阶梯购的
 */
public class PositionDiscountPriceHelper {
    /**
     * groupStyle value that selects the common group price and discount; any other non-empty style
     * selects the header price and discount.
     */
    private static final String GROUPING_COMM = "Common";
    /**
     * groupType value that sends init into the tiered group branch, ahead of every limited-buy
     * check.
     */
    private static final int GROUPING_FLAG = 5;

    /**
     * Regular price string that the chosen price is compared against; it is filled by
     * withRegularPrice, not by withSellingPrice.
     */
    private String sellingPrice;
    /**
     * Fallback price, filled by withSellingPrice; whether it is empty also decides on its own
     * whether sellingPriceView is shown.
     */
    private String employeePrice;
    private String employeeDiscount;

    private TextView sellingPriceView;
    private TextView discountView;

    private TextView prePositionPriceView;

    private Integer groupType;
    
    //是否隐藏折扣
    private boolean hideDiscount;

    private String groupPrice;
    private String groupDiscount;
    private String groupStyle;
    private String groupHeaderPrice;
    private String groupHeadDiscount;

    private String limitBuyingState;
    private String limitBuyingPrice;
    private String limitBuyingDiscount;

    /**
     * When non-null, its state takes precedence over limitBuyingState and the limitBuying price
     * and discount fields.
     */
    private LimitBuyInfo limitBuyInfo;

    /**
     * Copies each builder value once, so builder changes made after build() do not reach this
     * helper; the views themselves stay shared with the caller.
     */
    public PositionDiscountPriceHelper(Buider buider) {
        this.sellingPrice = buider.sellingPrice;

        this.employeePrice = buider.employeePrice;
        this.employeeDiscount = buider.employeeDiscount;

        this.sellingPriceView = buider.sellingPriceView;
        this.discountView = buider.discountView;

        this.prePositionPriceView = buider.prePositionPriceView;

        this.limitBuyingState = buider.limitBuyingState;
        this.limitBuyingPrice = buider.limitBuyingPrice;
        this.limitBuyingDiscount = buider.limitBuyingDiscount;

        this.groupType = buider.groupType;
        this.hideDiscount = buider.hideDiscount;

        this.groupPrice = buider.groupPrice;
        this.groupDiscount = buider.groupDiscount;
        this.groupStyle = buider.groupStyle;
        this.groupHeaderPrice = buider.groupHeaderPrice;
        this.groupHeadDiscount = buider.groupHeadDiscount;

        this.limitBuyInfo = buider.limitBuyInfo;
    }

    /**
     * Fluent builder: every setter returns the same instance, and fields left unset stay null,
     * with hideDiscount false.
     */
    public static class Buider {
        private String sellingPrice;

        private String employeePrice;
        private String employeeDiscount;

        private TextView sellingPriceView;
        private TextView discountView;

        private TextView prePositionPriceView;

        private Integer groupType;
        
        private boolean hideDiscount;

        private String groupPrice;
        private String groupDiscount;
        private String groupStyle;
        private String groupHeaderPrice;
        private String groupHeadDiscount;

        private String limitBuyingState;
        private String limitBuyingPrice;
        private String limitBuyingDiscount;

        private LimitBuyInfo limitBuyInfo;

        public static Buider newInstance() {
            return new Buider();
        }

        public Buider withRegularPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
            return this;
        }

        public Buider withSellingPrice(String employeePrice) {
            this.employeePrice = employeePrice;
            return this;
        }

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

        public Buider withGroupType(Integer groupType) {
            this.groupType = groupType;
            return this;
        }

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

        public Buider withLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
            this.limitBuyInfo = limitBuyInfo;
            return this;
        }

        public PositionDiscountPriceHelper build() {
            return new PositionDiscountPriceHelper(this);
        }
    }

    /**
     * All three views must be supplied; if any is missing, init returns without touching any view.
     */
    private boolean check() {
        return sellingPriceView != null && discountView != null && prePositionPriceView != null;
    }

    /**
     * Recomputes everything from the stored fields on each call, so calling it again redraws the
     * same result.
     */
    public void init() {
        if (!check()) {
            return;
        }

        boolean isLimitBuyActive = false;
        String mSellingString = "";
        String mDiscount = "";
        // The null check comes first because comparing the Integer with an int unboxes it.
        if (null != groupType && groupType == GROUPING_FLAG) {
            //阶梯购
            if (!TextUtils.isEmpty(groupStyle)) {
                if (GROUPING_COMM.equals(groupStyle)) {
                    mSellingString = groupPrice;
                    mDiscount = groupDiscount;
                } else {
                    mSellingString = groupHeaderPrice;
                    mDiscount = groupHeadDiscount;
                }
            } else {
                // A null or empty style falls back to the common group values, the same as
                // "Common".
                mSellingString = groupPrice;
                mDiscount = groupDiscount;
            }
        } else if (null != limitBuyInfo) {
            // "Advance" and "Process" both count as active and switch to the limit price and
            // discount; any other state falls back to the employee price and discount.
            String stateStr = limitBuyInfo.getState().getDes();
            boolean isAdvanced = "Advance".equals(stateStr);
            boolean isProcessed = "Process".equals(stateStr);

            if (isAdvanced || isProcessed) {
                isLimitBuyActive = true;
                mSellingString = limitBuyInfo.getLimitPrice();
                mDiscount = limitBuyInfo.getLimitBuyingDiscount();
            } else {
                mSellingString = employeePrice;
                mDiscount = employeeDiscount;
            }
        } else if (!TextUtils.isEmpty(limitBuyingState)) {
            // Reached only when no LimitBuyInfo was given; it uses the same two active states,
            // matched exactly and case-sensitively.
            boolean isAdvanced = "Advance".equals(limitBuyingState);
            boolean isProcessed = "Process".equals(limitBuyingState);

            if (isAdvanced || isProcessed) {
                isLimitBuyActive = true;
                mSellingString = limitBuyingPrice;
                mDiscount = limitBuyingDiscount;
            } else {
                mSellingString = employeePrice;
                mDiscount = employeeDiscount;
            }

        } else {
            mSellingString = employeePrice;
            mDiscount = employeeDiscount;
        }
        // An empty price string counts as 0, while a non-numeric one makes Double.valueOf throw
        // NumberFormatException out of init.
        double mRegularPrice = 0;
        double mPrice = 0;
        if (!TextUtils.isEmpty(sellingPrice)) {
            mRegularPrice = Double.valueOf(sellingPrice);
        }
        if (!TextUtils.isEmpty(mSellingString)) {
            mPrice = Double.valueOf(mSellingString);
        }
        // The discount is hidden unless the chosen price is strictly lower. For example, regular
        // "99" and chosen "79" reach the else branch, while "99" and "99" hide the label. An empty
        // chosen price counts as 0, so any positive regular price reaches the else branch.
        if (mPrice >= mRegularPrice) {
            discountView.setVisibility(View.GONE);
        } else {
            // Even with a lower price, the label also needs a non-empty discount and hideDiscount
            // set to false.
            if (!TextUtils.isEmpty(mDiscount)&&!hideDiscount) {
                discountView.setVisibility(View.VISIBLE);
            } else {
                discountView.setVisibility(View.GONE);
            }
        }
        
        //员工价为空则隐藏
        if(TextUtils.isEmpty(employeePrice)){
        	// INVISIBLE keeps the view's space in the layout, unlike GONE; the test uses
        	// employeePrice even when a group or activity price is the one displayed.
        	sellingPriceView.setVisibility(View.INVISIBLE);
        }else{
        	sellingPriceView.setVisibility(View.VISIBLE);
        }

        // The caption shows the activity-price label only when a limited-buy state was active;
        // tiered group prices keep the employee-price label.
        if (isLimitBuyActive) {
            prePositionPriceView.setText("活动价");
        } else {
            prePositionPriceView.setText("员工价");
        }

        // The text is set whatever visibility was chosen above; the discount gets the "折" suffix,
        // so "8.5" becomes "8.5折".
        sellingPriceView.setText("￥" + mSellingString);
        discountView.setText(mDiscount + "折");
    }
}
