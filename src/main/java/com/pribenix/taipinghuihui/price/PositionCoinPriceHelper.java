/*
 * Picks the shown price for a product cell and fills a price view, a label and an optional savings
 * or points view. A Buider gathers the string prices, a showType and the views, and build copies
 * them into the helper. init applies them in one pass. It chooses the price with the same
 * precedence as LinePriceHelper: group buy, then LimitBuyInfo, then the older limit-buy state,
 * then the employee price. Whether the price came from a group buy or an active limit-buy then
 * decides the label and which savings or points string the extra view shows.
 */
package com.pribenix.taipinghuihui.price;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;

import java.math.BigDecimal;

public class PositionCoinPriceHelper {

    /**
     * groupType value that marks a group-buy product; null or any other value falls through to the
     * limit-buy checks.
     */
    private static final int GROUPING_FLAG = 5;
    private static final String GROUPING_COMM = "Common";


    private String sellingPrice;
    private String employeePrice;

    /**
     * Savings amount shown when showType is 2 and no group buy or active limit-buy applies.
     */
    private String employeeEconomizePrice;
    /**
     * Points amount shown when showType is 3 and no group buy or active limit-buy applies.
     */
    private String employeeEarnPrice;
    /**
     * Savings amount shown when showType is 2 and a group buy or active limit-buy applies.
     */
    private String activityEconomizePrice;
    private TextView prePositionPriceView;
    private TextView sellingPriceView;
    private View huiDianLayout;
    private TextView huiDianView;
    /**
     * Selects what the extra view shows. With 2 it shows a savings amount. With 3 it shows points
     * for the plain price and hides the layout for an active offer. Any other value leaves
     * huiDianView and huiDianLayout untouched.
     */
    private int showType;


    // 老限购
    private String limitBuyingState;
    private String limitBuyingPrice;

    // 新限购
    private LimitBuyInfo limitBuyInfo;

    // 拼团
    private Integer groupType;
    private String groupPrice;
    private String groupStyle;
    private String groupHeaderPrice;

    public PositionCoinPriceHelper(Buider buider) {
        showType = buider.showType;
        sellingPrice = buider.sellingPrice;
        employeePrice = buider.employeePrice;

        groupType = buider.groupType;
        groupStyle = buider.groupStyle;
        groupPrice = buider.groupPrice;
        groupHeaderPrice = buider.groupHeaderPrice;

        limitBuyingState = buider.limitBuyingState;
        limitBuyingPrice = buider.limitBuyingPrice;

        employeeEconomizePrice = buider.employeeEconomizePrice;
        activityEconomizePrice = buider.activityEconomizePrice;
        employeeEarnPrice = buider.employeeEarnPrice;


        prePositionPriceView = buider.prePositionPriceView;
        huiDianView = buider.huiDianView;
        huiDianLayout = buider.huiDianLayout;
        sellingPriceView = buider.sellingPriceView;

        limitBuyInfo = buider.limitBuyInfo;
    }

    /**
     * Only sellingPriceView is checked. init also sets the prePositionPriceView text in every
     * case, and it uses huiDianView or huiDianLayout whenever showType is 2 or 3, so those views
     * must be supplied in those cases.
     */
    private boolean check() {
        return !(sellingPriceView == null);
    }

    public void init() {
        if (!check()) return;
        boolean isSpike = false; // false:默认价格 true:秒杀价格
        String showPrice; // 商品显示价格

        // Group buy wins over both limit-buy sources. A null or empty style, or Common, uses
        // groupPrice, and any other style uses the head price.
        if (groupType != null && groupType == GROUPING_FLAG) { // 拼团
            if (!TextUtils.isEmpty(groupStyle)) {
                if (GROUPING_COMM.equals(groupStyle)) {
                    showPrice = groupPrice;
                } else {
                    showPrice = groupHeaderPrice;
                }
            } else {
                showPrice = groupPrice;
            }
            isSpike = true;
        } else if (limitBuyInfo != null) { // 新限购
            boolean isAdvance = "Advance".equals(limitBuyInfo.getState().getDes());
            boolean isProcess = "Process".equals(limitBuyInfo.getState().getDes());
            if (isAdvance || isProcess) {
                showPrice = limitBuyInfo.getLimitPrice();
                isSpike = true;
            } else {
                showPrice = employeePrice;
            }
        } else if (!TextUtils.isEmpty(limitBuyingState)) {
            boolean isAdvance = "Advance".equals(limitBuyingState);
            boolean isProcess = "Process".equals(limitBuyingState);
            if (isAdvance || isProcess) {
                showPrice = limitBuyingPrice;
                isSpike = true;
            } else {
                showPrice = employeePrice;
            }
        } else {
            showPrice = employeePrice;
        }

        // Visibility depends only on whether the chosen price string is empty; unlike
        // LinePriceHelper, no numeric comparison is made.
        if (TextUtils.isEmpty(showPrice)) { //价格
            sellingPriceView.setVisibility(View.INVISIBLE);
        } else {
            sellingPriceView.setVisibility(View.VISIBLE);
        }
        if (isSpike) {
            // 活动价格
            prePositionPriceView.setText("活动价");
            // Visibility is decided first and the text is set afterwards in every case, so a zero
            // savings amount still writes its text into a hidden view.
            if (showType == 2) {
                visibilityActivityEconom();
                huiDianView.setText("省" + activityEconomizePrice + "元");
            } else if (showType == 3) {
                // With an active offer, showType 3 hides the whole points layout and sets no text.
                huiDianLayout.setVisibility(View.GONE);
            }

        } else {
            // 员工价格
            prePositionPriceView.setText("员工价");
            if (showType == 2) {
                visibilityEconom();
                huiDianView.setText("省" + employeeEconomizePrice + "元");
            } else if (showType == 3) {
                // visibilityEarn shows or hides huiDianView and huiDianLayout together, unlike the
                // savings branches, which toggle only the view.
                visibilityEarn();
                huiDianView.setText(employeeEarnPrice + "惠点");
            }
        }

        // The text is set even when the view was made invisible above.
        sellingPriceView.setText("￥" + showPrice);
    }

    /**
     * Shows huiDianView only for a savings amount above zero; an empty, zero or negative amount
     * hides it. For example, "0.00" parses to 0 and hides the view, while "3.5" shows it. A
     * non-numeric string makes the BigDecimal constructor throw NumberFormatException.
     */
    private void visibilityEconom() {
        if (!TextUtils.isEmpty(employeeEconomizePrice)) {
            BigDecimal eProfitPrice = new BigDecimal(employeeEconomizePrice);
            if (eProfitPrice.doubleValue() > 0) {
                huiDianView.setVisibility(View.VISIBLE);
            } else {
                huiDianView.setVisibility(View.GONE);
            }
        } else {
            huiDianView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same rule as visibilityEconom to the activity savings amount.
     */
    private void visibilityActivityEconom() {
        if (!TextUtils.isEmpty(activityEconomizePrice)) {
            BigDecimal aProfitPrice = new BigDecimal(activityEconomizePrice);
            if (aProfitPrice.doubleValue() > 0) {
                huiDianView.setVisibility(View.VISIBLE);
            } else {
                huiDianView.setVisibility(View.GONE);
            }
        } else {
            huiDianView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same positive-amount rule to the points amount, but also toggles huiDianLayout
     * so the whole row appears or disappears.
     */
    private void visibilityEarn() {
        if (!TextUtils.isEmpty(employeeEarnPrice)) {
            BigDecimal invitePrice = new BigDecimal(employeeEarnPrice);
            if (invitePrice.doubleValue() > 0) {
                huiDianView.setVisibility(View.VISIBLE);
                huiDianLayout.setVisibility(View.VISIBLE);
            } else {
                huiDianView.setVisibility(View.GONE);
                huiDianLayout.setVisibility(View.GONE);
            }
        } else {
            huiDianView.setVisibility(View.GONE);
            huiDianLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fluent builder in which each with method sets one field and returns this builder. showType
     * defaults to 0, which makes init leave the extra view alone.
     */
    public static class Buider {
        private int showType;
        private String sellingPrice;
        private String employeePrice;
        private String employeeEconomizePrice;//员工省钱
        private String activityEconomizePrice;//活动省钱
        private String employeeEarnPrice; //员工赚惠点

        private TextView sellingPriceView;

        private TextView prePositionPriceView;
        private TextView huiDianView;
        private View huiDianLayout;
        // 老限购
        private String limitBuyingState;
        private String limitBuyingPrice;

        // 新限购
        private LimitBuyInfo limitBuyInfo;

        // 拼团
        private Integer groupType;
        private String groupPrice;
        private String groupStyle;
        private String groupHeaderPrice;

        public static Buider newInstance() {
            return new Buider();
        }

        public Buider withShowType(int showType) {
            this.showType = showType;
            return this;
        }

        public Buider withSellingPrice(String price) {
            sellingPrice = price;
            return this;
        }

        /**
         * Price shown when no group buy or active limit-buy applies.
         */
        public Buider withEmployeePrice(String employeePrice) {
            this.employeePrice = employeePrice;
            return this;
        }

        public Buider withPrePositionPriceView(TextView prePriceView) {
            prePositionPriceView = prePriceView;
            return this;
        }

        public Buider withHuiDianView(TextView huiDianView) {
            this.huiDianView = huiDianView;
            return this;
        }

        public Buider withHuiDianLayout(View huiDianLayout) {
            this.huiDianLayout = huiDianLayout;
            return this;
        }

        public Buider withEmployeeEconomizePrice(String employeeEconomizePrice) {
            this.employeeEconomizePrice = employeeEconomizePrice;
            return this;
        }

        public Buider withActivityEconomizePrice(String activityEconomizePrice) {
            this.activityEconomizePrice = activityEconomizePrice;
            return this;
        }

        public Buider withEmployeeEarnPrice(String employeeEarnPrice) {
            this.employeeEarnPrice = employeeEarnPrice;
            return this;
        }

        public Buider withSellingPriceView(TextView sellingPriceView) {
            this.sellingPriceView = sellingPriceView;
            return this;
        }

        public Buider withGroupType(Integer type) {
            groupType = type;
            return this;
        }

        public Buider withGroupPrice(String price) {
            groupPrice = price;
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

        public Buider withLimitBuyingState(String state) {
            limitBuyingState = state;
            return this;
        }

        public Buider withLimitBuyingPrice(String price) {
            limitBuyingPrice = price;
            return this;
        }

        public Buider withLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
            this.limitBuyInfo = limitBuyInfo;
            return this;
        }

        public PositionCoinPriceHelper build() {
            return new PositionCoinPriceHelper(this);
        }
    }
}
