/*
 * Works out which price counts as the current one for a product and updates four TextViews: a
 * caption, a line (regular) price, the current selling price and an optional discount. The Buider
 * collects prices as strings plus the views, and build() passes it to the constructor, which
 * copies the fields refreshPrices reads. refreshPrices first picks the current price and discount
 * from one of three sources: group-buy data (group type 5), an Advance or Process flash-sale
 * state, or the employee price. It then compares that price numerically with the regular price to
 * decide whether the line price and discount are shown.
 */
package com.pribenix.taipinghuihui.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.Util;

import app.util.DecimalCalc;

public class LinePriceHelper {
    /**
     * Style values compared with groupStyle in refreshPrices. "Common" and "GetCustomer" both use
     * the ordinary group price, while "Group" uses the head price.
     */
    public static String commonStyleName = "Common";
    public static String groupStyleName = "Group";
    public static String getCustomerStyleName = "GetCustomer";

    public Integer groupType;
    public String groupStyle;
    public String groupPrice;
    public String groupDiscount;
    public String groupHeaderPrice;
    public String groupHeadDiscount;
    public LimitBuyInfo limitBuyInfo;
    public String limitBuyingState;
    public String limitBuyingPrice;
    public String limitBuyingDiscount;
    /**
     * When true, the discount view stays hidden whatever discount is computed.
     */
    public boolean hideDiscount;

    /**
     * Regular price, set through Buider.withRegularPrice. It is shown in linePriceView and is the
     * base the current price is compared against.
     */
    public String sellingPrice;
    /**
     * Set through Buider.withSellingPrice. It is the fallback current price when no group or
     * flash-sale price applies, and its emptiness alone decides sellingPriceView visibility.
     */
    public String employeePrice;
    public String employeeDiscount;

    public TextView preLinePriceView;
    public TextView linePriceView;
    public TextView sellingPriceView;
    /**
     * Optional view; every use of it is null-checked, unlike the other three views.
     */
    public TextView discountView;

    public LinePriceHelper(Buider buider) {
        hideDiscount = buider.hideDiscount;
        sellingPrice = buider.sellingPrice;
        employeePrice = buider.employeePrice;
        employeeDiscount = buider.employeeDiscount;
        preLinePriceView = buider.preLinePriceView;
        linePriceView = buider.linePriceView;
        sellingPriceView = buider.sellingPriceView;
        discountView = buider.discountView;
        //限时买
        limitBuyingState = buider.limitBuyingState;
        limitBuyingPrice = buider.limitBuyingPrice;
        limitBuyingDiscount = buider.limitBuyingDiscount;

        //团购
        groupType = buider.groupType;
        Integer groupPeopleNumber = buider.groupPeopleNumber;
        groupPrice = buider.groupPrice;
        groupDiscount = buider.groupDiscount;
        groupStyle = buider.groupStyle;
        groupHeaderPrice = buider.groupHeaderPrice;
        groupHeadDiscount = buider.groupHeadDiscount;

        YouhuiBean promotion = buider.promotion;

        limitBuyInfo = buider.limitBuyInfo;
    }

    /**
     * Only the caption, line price and selling price views are required. discountView may be null.
     */
    public final boolean hasPriceViews() {
        if ((preLinePriceView == null) || (sellingPriceView == null) || (linePriceView == null)) {
            return false;
        }
        return true;
    }

    /**
     * Each call starts from an empty current price and discount, so the result depends only on the
     * field values at call time.
     */
    public void refreshPrices() {
        if (!hasPriceViews()) {
            return;
        }
        boolean hasDiscount = false;
        boolean hasSeckill = false;
        String innerCurrentPrice = "";
        String innerCurrentDiscount = "";

        // Group type 5 ignores any flash-sale data entirely. The null check avoids unboxing a null
        // Integer.
        if (groupType != null && groupType == 5) {
            if (!TextUtils.isEmpty(groupStyle)) {
                if (commonStyleName.equals(groupStyle)) {
                    hasDiscount = true;
                    innerCurrentPrice = groupPrice;
                    innerCurrentDiscount = groupDiscount;
                } else if (groupStyleName.equals(groupStyle)) {
                    // The "Group" style shows the head price and discount and leaves hasDiscount
                    // false.
                    innerCurrentPrice = groupHeaderPrice;
                    innerCurrentDiscount = groupHeadDiscount;
                } else if (getCustomerStyleName.equals(groupStyle)) {
                    hasDiscount = true;
                    innerCurrentPrice = groupPrice;
                    innerCurrentDiscount = groupDiscount;
                } else {
                    // Any other non-empty style falls back to the ordinary group price and
                    // discount.
                    innerCurrentPrice = groupPrice;
                    innerCurrentDiscount = groupDiscount;
                }
            } else {
                innerCurrentPrice = groupPrice;
                innerCurrentDiscount = groupDiscount;
            }
        } else {
            // A LimitBuyInfo object takes precedence over limitBuyingState. The plain state string
            // is consulted only when this object is null.
            if (limitBuyInfo != null) {
                boolean isAdvance = false;
                boolean isProcess = false;
                if ("Advance".equals(limitBuyInfo.getState().getDes())) {
                    isAdvance = true;
                    hasSeckill = true;
                }
                if ("Process".equals(limitBuyInfo.getState().getDes())) {
                    isProcess = true;
                    hasSeckill = true;
                }
                // Any state description other than Advance or Process falls back to the employee
                // price and discount.
                if (isAdvance || isProcess) {
                    hasDiscount = true;
                    innerCurrentPrice = limitBuyInfo.getLimitPrice();
                    innerCurrentDiscount = limitBuyInfo.getLimitBuyingDiscount();
                } else {
                    innerCurrentPrice = employeePrice;
                    innerCurrentDiscount = employeeDiscount;
                }
            } else {
                if (!TextUtils.isEmpty(limitBuyingState)) {
                    boolean isAdvance = false;
                    boolean isProcess = false;
                    if ("Advance".equals(limitBuyingState)) {
                        isAdvance = true;
                        hasSeckill = true;
                    }
                    if ("Process".equals(limitBuyingState)) {
                        isProcess = true;
                        hasSeckill = true;
                    }
                    if (isAdvance || isProcess) {
                        hasDiscount = true;
                        innerCurrentPrice = limitBuyingPrice;
                        innerCurrentDiscount = limitBuyingDiscount;
                    } else {
                        innerCurrentPrice = employeePrice;
                        innerCurrentDiscount = employeeDiscount;
                    }
                } else {
                    innerCurrentPrice = employeePrice;
                    innerCurrentDiscount = employeeDiscount;
                }
            }
        }
        // Empty strings leave these values at 0, so an empty current price counts as below any
        // positive regular price. Double.valueOf throws NumberFormatException for non-numeric
        // text, and these parses sit outside the try block below, so such input escapes
        // refreshPrices.
        double currentPrice = 0;
        double regularPrice = 0;
        if (!TextUtils.isEmpty(sellingPrice)) {
            regularPrice = Double.valueOf(sellingPrice);
        }
        if (!TextUtils.isEmpty(innerCurrentPrice)) {
            currentPrice = Double.valueOf(innerCurrentPrice);
        }
        // Example: regular "100" and current "80" give 80 < 100, so the caption and line price
        // become visible. A current price of "100" or "120" hides them as INVISIBLE, which keeps
        // their layout space.
        if (currentPrice >= regularPrice) {
            preLinePriceView.setVisibility(View.INVISIBLE);
            linePriceView.setVisibility(View.INVISIBLE);
            if (discountView != null) {
                discountView.setVisibility(View.GONE);
            }
        } else {
            preLinePriceView.setVisibility(View.VISIBLE);
            linePriceView.setVisibility(View.VISIBLE);
            if (hideDiscount || TextUtils.isEmpty(innerCurrentDiscount)) {
                if (discountView != null) {
                    discountView.setVisibility(View.GONE);
                }
            } else {
                if (discountView != null) {
                    discountView.setVisibility(View.VISIBLE);
                }
            }
        }
        if (hasDiscount) {
            preLinePriceView.setText("京猫均价");
        } else {
            preLinePriceView.setText("京猫均价");
        }

        // Visibility follows employeePrice, not the chosen current price. A group or flash-sale
        // price is therefore still hidden when employeePrice is empty.
        if (TextUtils.isEmpty(employeePrice)) {
            sellingPriceView.setVisibility(View.INVISIBLE);
        } else {
            sellingPriceView.setVisibility(View.VISIBLE);
        }
        // When the current price is empty, the view keeps whatever text it had before.
        if ((sellingPriceView != null) && (!TextUtils.isEmpty(innerCurrentPrice))) {
            sellingPriceView.setText(innerCurrentPrice);
        }
        String appName = Util.getAppName();
        // The regular price string is prefixed with the value returned by Util.getAppName().
        linePriceView.setText(appName + sellingPrice);
        // Without a discount view the method ends here, after every other view has been updated.
        if (discountView == null) {
            return;
        }
        // This block sets the discount view's final visibility, overriding the one set above, and
        // adds a check through DecimalCalc.isAtLeastTen. For example, with current 80 below
        // regular 100 and discount "8", the view shows "8折" when that check returns false.
        try {
            if (hideDiscount || currentPrice >= regularPrice || TextUtils.isEmpty(innerCurrentDiscount)) {
                discountView.setVisibility(View.GONE);
            } else {
                if (DecimalCalc.isAtLeastTen(innerCurrentDiscount)) {
                    discountView.setVisibility(View.GONE);
                } else {
                    discountView.setVisibility(View.VISIBLE);
                    discountView.setText(innerCurrentDiscount + "折");
                }
            }
        } catch (Exception e) {
            // Any exception from the discount check hides the view instead of propagating.
            e.printStackTrace();
            discountView.setVisibility(View.GONE);
        }
    }

    //------------builder---------------------
    public static class Buider {
        public Integer groupType;
        public Integer groupPeopleNumber;
        public String groupStyle;
        public String groupPrice;
        public String groupDiscount;
        public String groupHeaderPrice;
        public String groupHeadDiscount;
        public boolean hideDiscount;
        public YouhuiBean promotion;
        public LimitBuyInfo limitBuyInfo;
        public String limitBuyingState;
        public String limitBuyingPrice;
        public String limitBuyingDiscount;

        public String employeePrice;
        public String employeeDiscount;
        public TextView sellingPriceView;
        public TextView preLinePriceView;
        public TextView linePriceView;


        public String sellingPrice;
        public TextView discountView;
        public boolean isLimitConponent;

        public static Buider newInstance() {
            return new Buider();
        }

        public Buider withHideDiscount(boolean hideDiscount) {
            this.hideDiscount = hideDiscount;
            return this;
        }

        public Buider withGroupType(Integer groupType) {
            this.groupType = groupType;
            return this;
        }

        public Buider withGroupPeopleNumber(Integer groupPeopleNumber) {
            this.groupPeopleNumber = groupPeopleNumber;
            return this;
        }

        public Buider withGroupStyle(String groupStyle) {
            this.groupStyle = groupStyle;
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

        public Buider withGroupHeaderPrice(String groupHeaderPrice) {
            this.groupHeaderPrice = groupHeaderPrice;
            return this;
        }

        public Buider withGroupHeadDiscount(String groupHeadDiscount) {
            this.groupHeadDiscount = groupHeadDiscount;
            return this;
        }

        public Buider withYouhuiBean(YouhuiBean promotion) {
            this.promotion = promotion;
            return this;

        }

        public Buider withLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
            this.limitBuyInfo = limitBuyInfo;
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
         * Despite the name, this stores employeePrice. The regular price goes through
         * withRegularPrice.
         */
        public Buider withSellingPrice(String employeePrice) {
            this.employeePrice = employeePrice;
            return this;
        }

        /**
         * Stores employeeDiscount, the fallback discount paired with employeePrice.
         */
        public Buider withDiscount(String employeeDiscount) {
            this.employeeDiscount = employeeDiscount;
            return this;
        }

        public Buider withSellingPriceView(TextView sellingPriceView) {
            this.sellingPriceView = sellingPriceView;
            return this;
        }

        public Buider withPreRegularPriceView(TextView preLinePriceView) {
            this.preLinePriceView = preLinePriceView;
            return this;
        }

        public Buider withRegularPriceView(TextView linePriceView) {
            this.linePriceView = linePriceView;
            return this;
        }

        public Buider withRegularPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
            return this;
        }

        public Buider withDiscountView(TextView discountView) {
            this.discountView = discountView;
            return this;
        }

        /**
         * Each call creates a new helper from the builder's current values, so a builder can be
         * changed and built again.
         */
        public LinePriceHelper build() {
            LinePriceHelper postPriceHelper = new LinePriceHelper(this);
            return postPriceHelper;
        }

        public Buider isLimitConponent(boolean isLimitConponent) {
            this.isLimitConponent = isLimitConponent;
            return this;
        }

    }
}
