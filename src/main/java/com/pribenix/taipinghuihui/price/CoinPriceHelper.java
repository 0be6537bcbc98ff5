/*
 * Fills four price TextViews for a product. It picks one display price and discount from
 * group-buy, limited-time or employee pricing, then compares that price with the selling price to
 * decide whether the discount shows, and shows or hides the savings and earned-points labels.
 * Callers set values and views through the nested Buider, call build(), then call init(). The
 * constructor copies the builder's fields, so later builder changes don't reach a built helper.
 * init() does nothing unless all four views were supplied, and it reads prices as strings that
 * must parse as numbers when non-empty.
 */
package com.pribenix.taipinghuihui.price;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;

import java.math.BigDecimal;

public class CoinPriceHelper {

    /**
     * groupStyle value that selects the ordinary group price and discount; any other non-empty
     * style selects the group-leader price and discount.
     */
    private static final String GROUPING_COMM = "Common";
    /**
     * groupType value that switches init() to group-buy pricing; every other value, or null, falls
     * through to limited-time or employee pricing.
     */
    private static final int GROUPING_FLAG = 5;

    /**
     * Values other than 2, 3 and 4 leave the savings and earned-points views at whatever
     * visibility init() found them with, except that an empty amount still hides its view.
     */
    private int showType;
    /**
     * When true the discount view is hidden even if the display price is below the selling price.
     */
    private boolean hideDiscount;
    /**
     * Compared against the chosen display price in init(); an empty value counts as 0.
     */
    private String sellingPrice;
    private String employeePrice;
    private String employeeDiscount;
    private Integer groupType;
    private String groupStyle;
    private Integer groupPeopleNumber;
    private String groupPrice;
    private String groupDiscount;
    private String groupHeaderPrice;
    private String groupHeadDiscount;
    /**
     * Read only when limitBuyInfo is null; "Advance" or "Process" selects limitBuyingPrice and
     * limitBuyingDiscount, anything else selects employee pricing.
     */
    private String limitBuyingState;
    private String limitBuyingPrice;
    private String limitBuyingDiscount;
    private String employeeEconomizePrice;
    private String employeeEarnPrice;
    private TextView economizeView;
    private TextView earnPriceView;
    private TextView sellingPriceView;
    private TextView discountView;
    /**
     * When non-null, its state description replaces limitBuyingState, and its own limit price and
     * discount replace the flat limit fields.
     */
    private LimitBuyInfo limitBuyInfo;
    private YouhuiBean promotion;

    /**
     * Copies every builder field except promotion, so that one stays null here.
     */
    public CoinPriceHelper(Buider buider) {
        showType = buider.showType;
        hideDiscount = buider.hideDiscount;
        sellingPrice = buider.sellingPrice;
        employeePrice = buider.employeePrice;
        employeeDiscount = buider.employeeDiscount;
        groupType = buider.groupType;
        groupStyle = buider.groupStyle;
        groupPeopleNumber = buider.groupPeopleNumber;
        groupPrice = buider.groupPrice;
        groupDiscount = buider.groupDiscount;
        groupHeaderPrice = buider.groupHeaderPrice;
        groupHeadDiscount = buider.groupHeadDiscount;
        limitBuyingState = buider.limitBuyingState;
        limitBuyingPrice = buider.limitBuyingPrice;
        limitBuyingDiscount = buider.limitBuyingDiscount;
        employeeEconomizePrice = buider.employeeEconomizePrice;
        employeeEarnPrice = buider.employeeEarnPrice;
        economizeView = buider.economizeView;
        earnPriceView = buider.earnPriceView;
        sellingPriceView = buider.sellingPriceView;
        discountView = buider.discountView;
        limitBuyInfo = buider.limitBuyInfo;
    }

    /**
     * All four views are required because init() writes to each of them unconditionally; the
     * string fields may be null since init() tests them for emptiness before parsing.
     */
    private boolean check() {
        if (economizeView == null || earnPriceView == null ||
                sellingPriceView == null || discountView == null) {
            return false;
        }
        return true;
    }

    public void init() {
        if (!check()) {
            return;
        }
        String displayPrice = null;
        String displayDiscount = null;
        // Precedence: group-buy pricing beats limited-time pricing, which applies only in the
        // "Advance" or "Process" state; every remaining case uses employee pricing.
        if (groupType != null && groupType == GROUPING_FLAG) {
            // A null or empty style falls back to the ordinary group price, the same result as
            // "Common".
            if (!TextUtils.isEmpty(groupStyle)) {
                if (GROUPING_COMM.equals(groupStyle)) {
                    displayPrice = groupPrice;
                    displayDiscount = groupDiscount;
                } else {
                    displayPrice = groupHeaderPrice;
                    displayDiscount = groupHeadDiscount;
                }
            } else {
                displayPrice = groupPrice;
                displayDiscount = groupDiscount;
            }
        } else {
            if (limitBuyInfo != null) {
                // getState() must return non-null whenever limitBuyInfo is set, or this call
                // throws NullPointerException.
                boolean preOrderFlag = "Advance".equals(limitBuyInfo.getState().getDes());
                boolean seckillFlag = "Process".equals(limitBuyInfo.getState().getDes());
                if (preOrderFlag || seckillFlag) {
                    displayPrice = limitBuyInfo.getLimitPrice();
                    displayDiscount = limitBuyInfo.getLimitBuyingDiscount();
                } else {
                    displayPrice = employeePrice;
                    displayDiscount = employeeDiscount;
                }
            } else {
                if (!TextUtils.isEmpty(limitBuyingState)) {
                    boolean preOrderFlag = "Advance".equals(limitBuyingState);
                    boolean seckillFlag = "Process".equals(limitBuyingState);
                    if (preOrderFlag || seckillFlag) {
                        displayPrice = limitBuyingPrice;
                        displayDiscount = limitBuyingDiscount;
                    } else {
                        displayPrice = employeePrice;
                        displayDiscount = employeeDiscount;
                    }
                } else {
                    displayPrice = employeePrice;
                    displayDiscount = employeeDiscount;
                }
            }
        }
        // Empty strings count as 0; a non-empty string that is not a number makes Double.valueOf
        // throw NumberFormatException, which init() does not catch.
        double selling = 0;
        if (!TextUtils.isEmpty(sellingPrice)) {
            selling = Double.valueOf(sellingPrice);
        }
        double disPlayPriceValue = 0;
        if (!TextUtils.isEmpty(displayPrice)) {
            disPlayPriceValue = Double.valueOf(displayPrice);
        }
        // Example: selling "100" and display "80" show the discount unless hideDiscount is set or
        // the discount string is empty, while display "100" or "120" hides it. An empty display
        // price counts as 0, so with a positive selling price the discount can still show.
        if (disPlayPriceValue >= selling) {
            discountView.setVisibility(View.GONE);
        } else if (hideDiscount || TextUtils.isEmpty(displayDiscount)) {
            discountView.setVisibility(View.GONE);
        } else {
            discountView.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the price view's space in the layout when there is no
        // display price.
        if (TextUtils.isEmpty(displayPrice)) {
            sellingPriceView.setVisibility(View.INVISIBLE);
        } else {
            sellingPriceView.setVisibility(View.VISIBLE);
        }
        sellingPriceView.setText(displayPrice);
        // The suffix is appended even when displayDiscount is null, giving "null折", but in that
        // case the view was already set to GONE above.
        discountView.setText(displayDiscount + "折");
        // 2: economize only, 3: earn only, 4: both
        if (showType == 2) {
            visibilityEconom();
            earnPriceView.setVisibility(View.GONE);
        } else if (showType == 3) {
            visibilityEarn();
            economizeView.setVisibility(View.GONE);
        } else if (showType == 4) {
            visibilityEconom();
            visibilityEarn();
        }
        // These checks run after the showType block and can only hide a view, so an empty amount
        // hides its label whatever showType is. Text is set only for a non-empty amount; otherwise
        // the view keeps its earlier text.
        if (!TextUtils.isEmpty(employeeEconomizePrice)) {
            economizeView.setText("省￥" + employeeEconomizePrice);
        } else {
            economizeView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(employeeEarnPrice)) {
            earnPriceView.setText("最高得" + employeeEarnPrice + "惠点");
        } else {
            earnPriceView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the savings view only for a strictly positive amount: "3.50" shows it, while "0" or
     * "-1" hides it. The BigDecimal constructor throws NumberFormatException for a non-numeric
     * string.
     */
    private void visibilityEconom() {
        if (!TextUtils.isEmpty(employeeEconomizePrice)) {
            BigDecimal economBig = new BigDecimal(employeeEconomizePrice);
            if (economBig.doubleValue() > 0) {
                economizeView.setVisibility(View.VISIBLE);
            } else {
                economizeView.setVisibility(View.GONE);
            }
        } else {
            economizeView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same rule as visibilityEconom to the earned-points amount and view.
     */
    private void visibilityEarn() {
        if (!TextUtils.isEmpty(employeeEarnPrice)) {
            BigDecimal earnBig = new BigDecimal(employeeEarnPrice);
            if (earnBig.doubleValue() > 0) {
                earnPriceView.setVisibility(View.VISIBLE);
            } else {
                earnPriceView.setVisibility(View.GONE);
            }
        } else {
            earnPriceView.setVisibility(View.GONE);
        }
    }

    /**
     * Fluent builder: each with-method stores one value and returns the same builder so calls
     * chain, and unset fields keep their defaults (null, false or 0).
     */
    public static class Buider {
        private int showType;
        private boolean hideDiscount;
        private String sellingPrice;
        private String employeePrice;
        private String employeeDiscount;
        private Integer groupType;
        private String groupStyle;
        private Integer groupPeopleNumber;
        private String groupPrice;
        private String groupDiscount;
        private String groupHeaderPrice;
        private String groupHeadDiscount;
        private String limitBuyingState;
        private String limitBuyingPrice;
        private String limitBuyingDiscount;
        private String employeeEconomizePrice;
        private String employeeEarnPrice;
        private TextView economizeView;
        private TextView earnPriceView;
        private TextView sellingPriceView;
        private TextView discountView;
        private LimitBuyInfo limitBuyInfo;
        private YouhuiBean promotion;

        public static Buider newInstance() {
            return new Buider();
        }

        public Buider withShowType(int showType) {
            this.showType = showType;
            return this;
        }

        public Buider withHideDiscount(boolean hideDiscount) {
            this.hideDiscount = hideDiscount;
            return this;
        }

        public Buider withSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
            return this;
        }

        public Buider withEmployeePrice(String employeePrice) {
            this.employeePrice = employeePrice;
            return this;
        }

        public Buider withEmployeeDiscount(String employeeDiscount) {
            this.employeeDiscount = employeeDiscount;
            return this;
        }

        public Buider withEmployeeEconomizePrice(String employeeEconomizePrice) {
            this.employeeEconomizePrice = employeeEconomizePrice;
            return this;
        }

        public Buider withEmployeeEarnPrice(String employeeEarnPrice) {
            this.employeeEarnPrice = employeeEarnPrice;
            return this;
        }

        public Buider withEconomizeView(TextView economizeView) {
            this.economizeView = economizeView;
            return this;
        }

        public Buider withEarnPriceView(TextView earnPriceView) {
            this.earnPriceView = earnPriceView;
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

        /**
         * init() only tests this for equality with 5 (GROUPING_FLAG); null is allowed and means
         * non-group pricing.
         */
        public Buider withGroupType(Integer groupType) {
            this.groupType = groupType;
            return this;
        }

        public Buider withGroupPeopleNumber(Integer groupPeopleNumber) {
            this.groupPeopleNumber = groupPeopleNumber;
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

        /**
         * The value is stored here and copied by the CoinPriceHelper constructor.
         */
        public Buider withLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
            this.limitBuyInfo = limitBuyInfo;
            return this;
        }

        public Buider withYouhuiBean(YouhuiBean promotion) {
            this.promotion = promotion;
            return this;
        }

        /**
         * Each call creates a new helper from the builder's current values, so one builder can
         * produce several helpers.
         */
        public CoinPriceHelper build() {
            return new CoinPriceHelper(this);
        }
    }
}
