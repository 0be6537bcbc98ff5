/*
 * Chooses the price a product line shows and reveals a separate layout holding the regular price
 * only when the shown price is below it. It is built through the nested Buider and drawn by
 * init(), which uses the same order of choice as PositionDiscountPriceHelper: tiered group pricing
 * for groupType 5, then an active LimitBuyInfo, then the limitBuyingState string, else the
 * employee price. No discount strings are involved; only prices and captions are set.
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
public class PositionLinePriceHelper {
    /**
     * groupStyle value that picks groupPrice; any other non-empty style picks groupHeaderPrice.
     */
    private static final String GROUPING_COMM = "Common";
    private static final int GROUPING_FLAG = 5;

    /**
     * Regular price, set by withRegularPrice; it is both the comparison base and the text of
     * normalPriceView.
     */
    private String sellingPrice;
    /**
     * Fallback shown price, set by withSellingPrice.
     */
    private String employeePrice;

    private TextView sellingPriceView;
    private TextView normalPriceView;

    private TextView prePositionPriceView;
    private TextView prePositionNormalView;
    /**
     * Toggled as a whole by init, rather than normalPriceView alone.
     */
    private View normalPriceLayout;

    private Integer groupType;

    private String groupPrice;
    private String groupStyle;
    private String groupHeaderPrice;

    private String limitBuyingState;
    private String limitBuyingPrice;

    /**
     * When non-null, it takes precedence over limitBuyingState and limitBuyingPrice.
     */
    private LimitBuyInfo limitBuyInfo;

    /**
     * Copies builder values once, so builder edits after build() have no effect on this helper.
     */
    public PositionLinePriceHelper(Buider buider) {
        this.sellingPrice = buider.sellingPrice;

        this.employeePrice = buider.employeePrice;

        this.sellingPriceView = buider.sellingPriceView;
        this.normalPriceView = buider.normalPriceView;

        this.prePositionPriceView = buider.prePositionPriceView;

        this.prePositionNormalView = buider.prePositionNormalView;
        this.normalPriceLayout = buider.normalPriceLayout;

        this.limitBuyingState = buider.limitBuyingState;
        this.limitBuyingPrice = buider.limitBuyingPrice;

        this.groupType = buider.groupType;

        this.groupPrice = buider.groupPrice;
        this.groupStyle = buider.groupStyle;
        this.groupHeaderPrice = buider.groupHeaderPrice;

        this.limitBuyInfo = buider.limitBuyInfo;
    }

    /**
     * Fluent builder: each setter returns the same instance, and fields left unset stay null.
     */
    public static class Buider {
        private String sellingPrice;

        private String employeePrice;

        private TextView sellingPriceView;
        private TextView normalPriceView;

        private TextView prePositionPriceView;
        private TextView prePositionNormalView;
        private View normalPriceLayout;

        private Integer groupType;

        private String groupPrice;
        private String groupStyle;
        private String groupHeaderPrice;

        private String limitBuyingState;
        private String limitBuyingPrice;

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

        public Buider withSellingPriceView(TextView sellingPriceView) {
            this.sellingPriceView = sellingPriceView;
            return this;
        }

        public Buider withNormalPriceView(TextView normalPriceView) {
            this.normalPriceView = normalPriceView;
            return this;
        }

        public Buider withNormalPriceLayout(View normalPriceLayout) {
            this.normalPriceLayout = normalPriceLayout;
            return this;
        }

        public Buider withPrePositionPriceView(TextView prePositionPriceView) {
            this.prePositionPriceView = prePositionPriceView;
            return this;
        }

        public Buider withPrePositionNormalView(TextView prePositionNormalView) {
            this.prePositionNormalView = prePositionNormalView;
            return this;
        }

        public Buider withGroupType(Integer groupType) {
            this.groupType = groupType;
            return this;
        }

        public Buider withGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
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

        public Buider withLimitBuyingState(String limitBuyingState) {
            this.limitBuyingState = limitBuyingState;
            return this;
        }

        public Buider withLimitBuyingPrice(String limitBuyingPrice) {
            this.limitBuyingPrice = limitBuyingPrice;
            return this;
        }

        public Buider withLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
            this.limitBuyInfo = limitBuyInfo;
            return this;
        }

        public PositionLinePriceHelper build() {
            return new PositionLinePriceHelper(this);
        }
    }

    /**
     * All five views are required; if any one is missing, init does nothing.
     */
    private boolean check() {
        return sellingPriceView != null && normalPriceView != null && prePositionPriceView != null && prePositionNormalView != null && normalPriceLayout != null;
    }

    public void init() {
        if (!check()) {
            return;
        }

        boolean isLimitBuyActive = false;
        String mSellingString = "";
        // The null check guards the Integer unboxing in the comparison.
        if (null != groupType && groupType == GROUPING_FLAG) {
            //阶梯购
            if (!TextUtils.isEmpty(groupStyle)) {
                if (GROUPING_COMM.equals(groupStyle)) {
                    mSellingString = groupPrice;
                } else {
                    mSellingString = groupHeaderPrice;
                }
            } else {
                // A null or empty style falls back to groupPrice, the same as "Common".
                mSellingString = groupPrice;
            }
        } else if (null != limitBuyInfo) {
            // "Advance" and "Process" count as active and switch to the limit price; other states
            // keep the employee price.
            String stateStr = limitBuyInfo.getState().getDes();
            boolean isAdvanced = "Advance".equals(stateStr);
            boolean isProcessed = "Process".equals(stateStr);

            if (isAdvanced || isProcessed) {
                isLimitBuyActive = true;
                mSellingString = limitBuyInfo.getLimitPrice();
            } else {
                mSellingString = employeePrice;
            }
        } else if (!TextUtils.isEmpty(limitBuyingState)) {
            //  限时购
            boolean isAdvanced = "Advance".equals(limitBuyingState);
            // Reached only without a LimitBuyInfo; matching is exact and case-sensitive.
            boolean isProcessed = "Process".equals(limitBuyingState);

            if (isAdvanced || isProcessed) {
                isLimitBuyActive = true;
                mSellingString = limitBuyingPrice;
            } else {
                mSellingString = employeePrice;
            }

        } else {
            mSellingString = employeePrice;
        }

        // Empty strings count as 0, while non-numeric text makes Double.valueOf throw
        // NumberFormatException out of init.
        double mRegularPrice = 0;
        double mPrice = 0;
        if (!TextUtils.isEmpty(sellingPrice)) {
            mRegularPrice = Double.valueOf(sellingPrice);
        }
        if (!TextUtils.isEmpty(mSellingString)) {
            mPrice = Double.valueOf(mSellingString);
        }
        // The regular price is shown only when it is strictly higher. Regular "99" with shown "79"
        // makes the layout visible, "99" with "99" hides it, and two empty strings give 0 >= 0,
        // which also hides it.
        if (mPrice >= mRegularPrice) {
            normalPriceLayout.setVisibility(View.GONE);
        } else {
            normalPriceLayout.setVisibility(View.VISIBLE);
        }

        // Only the main caption depends on the active state; the normal-price caption gets the
        // same fixed label either way.
        if (isLimitBuyActive) {
            prePositionPriceView.setText("活动价");
            prePositionNormalView.setText("京猫价");
        } else {
            prePositionPriceView.setText("员工价");
            prePositionNormalView.setText("京猫价");
        }

        sellingPriceView.setText("￥" + mSellingString);
        // Uses the raw regular-price string rather than the parsed value, so "99.00" is shown
        // exactly as passed in.
        normalPriceView.setText("￥" + sellingPrice);
    }
}
