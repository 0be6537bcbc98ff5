/*
 * Fills a price row with a caption, the current price prefixed by "¥", and an optional savings or
 * points line. A Buider collects price strings, a show type and the views, and build() hands it to
 * the constructor. refreshPrice() then picks the current price from group-buy data (group type 5),
 * an Advance or Process flash-sale state, or the employee price. Group-buy and flash-sale both
 * count as an activity, which selects the activity caption and the activity saving. Otherwise the
 * caption depends on the stored "user_identify" preference, and the employee saving or points are
 * used. The three update...Visibility methods show the secondary line only for amounts above zero.
 */
package com.pribenix.taipinghuihui.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import java.math.BigDecimal;

public class PositionCoinPriceHelper {

    /**
     * Value 5 marks a group-buy item, which refreshPrice always treats as an activity.
     */
    public Integer groupType;
    public String groupStyle;
    public String groupPrice;
    public String groupHeaderPrice;

    public LimitBuyInfo limitBuyInfo;
    public String limitBuyingState;
    public String limitBuyingPrice;
    public String employeePrice;
    public String employeeEconomizePrice;
    public String activityEconomizePrice;
    /**
     * Points amount, shown as "<amount>惠点" when showType is 3 and the item is not in an activity.
     */
    public String employeeEarnPrice;
    //价格显示类型：2 显示节省金额，3 显示惠点
    public int showType;


    public TextView prePositionPriceView;
    public TextView huiDianView;
    public TextView sellingPriceView;
    /**
     * Container of the points line. Only updateEarnVisibility and the activity branch with
     * showType 3 change its visibility.
     */
    public View huiDianLayout;


    public PositionCoinPriceHelper(Buider buider) {
        showType = buider.showType;
        String sellingPrice = buider.sellingPrice;
        employeePrice = buider.employeePrice;
        //团购
        groupType = buider.groupType;
        groupStyle = buider.groupStyle;
        groupPrice = buider.groupPrice;
        groupHeaderPrice = buider.groupHeaderPrice;

        limitBuyingState = buider.limitBuyingState;
        limitBuyingPrice = buider.limitBuyingPrice;
        limitBuyInfo = buider.limitBuyInfo;

        employeeEconomizePrice = buider.employeeEconomizePrice;
        activityEconomizePrice = buider.activityEconomizePrice;
        employeeEarnPrice = buider.employeeEarnPrice;

        prePositionPriceView = buider.prePositionPriceView;
        huiDianView = buider.huiDianView;
        huiDianLayout = buider.huiDianLayout;
        sellingPriceView = buider.sellingPriceView;
    }

    /**
     * Only the selling price view is checked. The caption, the secondary text and its layout are
     * used without null checks, so they must be supplied for every branch that touches them.
     */
    public final boolean hasSellingPriceView() {
        if (sellingPriceView == null) {
            return false;
        }
        return true;
    }

    public void refreshPrice() {
        if (!hasSellingPriceView()) {
            return;
        }
        boolean hasSeckill = false;
        String innerCurrentPrice = "";
        // The null check avoids unboxing a null Integer.
        if (groupType != null && groupType == 5) {
            hasSeckill = true;
            if (!TextUtils.isEmpty(groupStyle)) {
                // Any non-empty style other than "Common" uses the head price. An empty style uses
                // the ordinary group price.
                if ("Common".equals(groupStyle)) {
                    innerCurrentPrice = groupPrice;
                } else {
                    innerCurrentPrice = groupHeaderPrice;
                }
            } else {
                innerCurrentPrice = groupPrice;
            }
        } else {
            // A LimitBuyInfo object takes precedence over limitBuyingState. Any state description
            // other than Advance or Process falls back to employeePrice.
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
                if (isAdvance || isProcess) {
                    innerCurrentPrice = limitBuyInfo.getLimitPrice();
                } else {
                    innerCurrentPrice = employeePrice;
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
                        innerCurrentPrice = limitBuyingPrice;
                    } else {
                        innerCurrentPrice = employeePrice;
                    }
                } else {
                    innerCurrentPrice = employeePrice;
                }
            }
        }

        // Visibility follows the chosen current price. An empty price hides the view as INVISIBLE,
        // but its text is still set to "¥" plus that value at the end.
        if (TextUtils.isEmpty(innerCurrentPrice)) {
            sellingPriceView.setVisibility(View.INVISIBLE);
        } else {
            sellingPriceView.setVisibility(View.VISIBLE);
        }
        // For activity items with showType 2, the secondary line shows the activity saving, e.g.
        // "省5元" for "5". With showType 3, the whole points layout is hidden.
        if (hasSeckill) {
            prePositionPriceView.setText("活动价");
            if (showType == 2) {
                updateActivityEconomizeVisibility();
                huiDianView.setText("省"+activityEconomizePrice+"元");
            } else if (showType == 3) {
                huiDianLayout.setVisibility(View.GONE);
            }
        } else {
            // A stored "user_identify" value of "0" selects the employee caption. Any other value
            // selects the member caption, including the default empty string when nothing is
            // stored.
            if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                prePositionPriceView.setText("员工价");
            }else {
                prePositionPriceView.setText("会员价");
            }
            // A showType other than 2 or 3 leaves the secondary line and its layout as they were.
            if (showType == 2) {
                updateEmployeeEconomizeVisibility();
                huiDianView.setText("省"+employeeEconomizePrice+"元");
            } else if (showType == 3) {
                updateEarnVisibility();
                huiDianView.setText(employeeEarnPrice+"惠点");
            }
        }
        // Set after the visibility decision, so the "¥" prefix is written even when the view is
        // INVISIBLE.
        sellingPriceView.setText("¥"+innerCurrentPrice);
    }

    /**
     * new BigDecimal throws NumberFormatException on non-numeric text, and it is not caught here.
     * "0" or "-1" hide the view, "0.5" shows it. Only the text view is toggled, never
     * huiDianLayout.
     */
    public final void updateActivityEconomizeVisibility() {
        if (!TextUtils.isEmpty(activityEconomizePrice)) {
            if (new BigDecimal(activityEconomizePrice).doubleValue() > 0) {
                huiDianView.setVisibility(View.VISIBLE);
            } else {
                huiDianView.setVisibility(View.GONE);
            }
        } else {
            huiDianView.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as the saving checks, but it toggles both the text view and its layout, so a zero
     * or empty points amount removes the whole row.
     */
    public final void updateEarnVisibility() {
        if (!TextUtils.isEmpty(employeeEarnPrice)) {
            if (new BigDecimal(employeeEarnPrice).doubleValue() > 0) {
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
     * Shows the employee saving only when it parses to more than zero; empty text hides it.
     */
    public final void updateEmployeeEconomizeVisibility() {
        if (!TextUtils.isEmpty(employeeEconomizePrice)) {
            if (new BigDecimal(employeeEconomizePrice).doubleValue() > 0) {
                huiDianView.setVisibility(View.VISIBLE);
            } else {
                huiDianView.setVisibility(View.GONE);
            }
        } else {
            huiDianView.setVisibility(View.GONE);
        }
    }

    //------------builder---------------------
    public static class Buider {
        public Integer groupType;
        public String groupStyle;
        public String groupPrice;
        public String groupHeaderPrice;
        public LimitBuyInfo limitBuyInfo;
        public String limitBuyingState;
        public String limitBuyingPrice;
        public String employeePrice;
        public String sellingPrice;
        public String employeeEconomizePrice;
        public String activityEconomizePrice;
        public String employeeEarnPrice;
        //价格显示类型：2 显示节省金额，3 显示惠点
        public int showType;


        public TextView prePositionPriceView;
        public TextView huiDianView;
        public TextView sellingPriceView;
        public View huiDianLayout;


        public static Buider newInstance() {
            return new Buider();
        }

        /**
         * 2 selects the saving line and 3 the points line. Other values leave both untouched.
         */
        public Buider withShowType(int showType) {
            this.showType = showType;
            return this;
        }

        public Buider withGroupType(Integer groupType) {
            this.groupType = groupType;
            return this;
        }

        public Buider withEmployeePrice(String employeePrice) {
            this.employeePrice = employeePrice;
            return this;
        }

        public Buider withSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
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

        public Buider withGroupHeaderPrice(String groupHeaderPrice) {
            this.groupHeaderPrice = groupHeaderPrice;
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

        public Buider withPrePositionPriceView(TextView prePositionPriceView) {
            this.prePositionPriceView = prePositionPriceView;
            return this;
        }

        public Buider withHuiDianView(TextView huiDianView) {
            this.huiDianView = huiDianView;
            return this;
        }

        public Buider withSellingPriceView(TextView sellingPriceView) {
            this.sellingPriceView = sellingPriceView;
            return this;
        }

        public Buider withHuiDianLayout(View huiDianLayout) {
            this.huiDianLayout = huiDianLayout;
            return this;
        }

        /**
         * Each call creates a new helper from the builder's current values.
         */
        public PositionCoinPriceHelper build() {
            PositionCoinPriceHelper postPriceHelper = new PositionCoinPriceHelper(this);
            return postPriceHelper;
        }
    }
}
