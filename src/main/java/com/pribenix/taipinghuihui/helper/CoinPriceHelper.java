/*
 * Decides which price, discount tag and savings or points labels a product price layout shows, and
 * writes them into four TextViews. The nested Buider collects raw string values and the views
 * through chained setters, and build copies them into a new helper. refreshPrice then picks a
 * source price and discount: group-buy values when groupType is 5, flash-sale values while a sale
 * is in the Advance or Process state, and the employee price otherwise. It compares that price
 * with the selling price to toggle the discount tag. It also uses showType and the user type
 * stored in SharedPreferenceUtil to decide the economize and earn labels.
 */
package com.pribenix.taipinghuihui.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import java.math.BigDecimal;

/**
 * 价格显示的辅助类,此处采用 Builder 构建模式
 */
public class CoinPriceHelper {
    /**
     * Chooses which labels refreshPrice first sets visible from their amounts: 2 the economize
     * label only, 3 the earn label only, 4 both; any other value changes no visibility in that
     * step.
     */
    public int showType;
    /**
     * When true the discount tag stays hidden even if the chosen price is below the selling price.
     */
    public boolean hideDiscount;

    /**
     * Fallback price and discount, used when neither a group buy nor an active flash sale applies;
     * prices are decimal strings parsed with Double.valueOf.
     */
    public String employeePrice;
    public String employeeDiscount;

    /**
     * Reference price that the chosen price is compared with; empty or null counts as 0.0, so any
     * non-negative chosen price then hides the discount tag.
     */
    public String sellingPrice;

    /**
     * Only the value 5 selects group-buy prices; null or any other value goes to the flash-sale
     * branch.
     */
    public Integer groupType;
    // 普通团购和阶梯团
    public String groupStyle;
    public Integer groupPeopleNumber;
    /**
     * Amounts shown in the 省¥ and 最高得…惠点 labels; the update methods parse them with BigDecimal, so
     * a non-numeric string throws there.
     */
    public String employeeEconomizePrice;
    public String employeeEarnPrice;
    /**
     * When set, its state takes priority over limitBuyingState and the other limitBuying fields.
     */
    public LimitBuyInfo limitBuyInfo;
    /**
     * Flash-sale state string; only "Advance" or "Process" make refreshPrice use limitBuyingPrice
     * and limitBuyingDiscount.
     */
    public String limitBuyingState;
    public String limitBuyingPrice;
    public String limitBuyingDiscount;
    public String groupDiscount;
    public String groupHeadDiscount;
    public String groupPrice;
    public String groupHeaderPrice;

    /**
     * All four views must be non-null before refreshPrice changes anything.
     */
    public TextView economizeView;
    public TextView earnPriceView;
    public TextView sellingPriceView;
    public TextView discountView;

    /**
     * groupStyle values that refreshPrice compares with equals, so matching is case-sensitive.
     */
    public static String STYLE_COMMON = "Common";
    public static String STYLE_GROUP = "Group";
    public static String STYLE_GET_CUSTOMER = "GetCustomer";

    /**
     * Copies every Buider field except promotion, which the helper does not keep.
     */
    public CoinPriceHelper(Buider buider) {
        this.showType = buider.showType;
        this.hideDiscount = buider.hideDiscount;
        this.sellingPrice = buider.sellingPrice;
        this.employeePrice = buider.employeePrice;
        this.employeeDiscount = buider.employeeDiscount;
        this.groupType = buider.groupType;
        this.groupStyle = buider.groupStyle;
        this.groupPeopleNumber = buider.groupPeopleNumber;
        this.groupPrice = buider.groupPrice;
        this.groupDiscount = buider.groupDiscount;
        this.groupHeaderPrice = buider.groupHeaderPrice;
        this.groupHeadDiscount = buider.groupHeadDiscount;
        this.limitBuyInfo = buider.limitBuyInfo;
        this.limitBuyingState = buider.limitBuyingState;
        this.limitBuyingPrice = buider.limitBuyingPrice;
        this.limitBuyingDiscount = buider.limitBuyingDiscount;
        this.employeeEconomizePrice = buider.employeeEconomizePrice;
        this.employeeEarnPrice = buider.employeeEarnPrice;
        this.economizeView = buider.economizeView;
        this.earnPriceView = buider.earnPriceView;
        this.sellingPriceView = buider.sellingPriceView;
        this.discountView = buider.discountView;
    }

    /**
     * Guards refreshPrice: one missing view turns the whole refresh into a no-op.
     */
    public final boolean checkViewLegal() {
        return economizeView != null
                && earnPriceView != null
                && sellingPriceView != null
                && discountView != null;
    }

    /**
     * 刷新价格布局
     */
    public void refreshPrice() {
        if (!checkViewLegal()) {
            return;
        }

        // 显示团购或限时抢购价格时为 true,此时隐藏省和得惠点
        boolean isShowPrice = true;
        // A chosen branch may assign null here; later, an empty or null fromPrice counts as 0.0
        // for the comparison and makes the price view INVISIBLE.
        String fromPrice = "";
        String fromDiscount = "";
        // 团购
        if (groupType != null && groupType == 5) {
            if (!TextUtils.isEmpty(groupStyle)) {
                // 普通团购
                if (STYLE_COMMON.equals(groupStyle)) {
                    fromPrice = groupPrice;
                    fromDiscount = groupDiscount;
                }
                // 阶梯团购
                else if (STYLE_GROUP.equals(groupStyle)) {
                    // Only the tiered style reads the head price and discount; the common,
                    // get-customer and unrecognised styles all use groupPrice and groupDiscount.
                    fromPrice = groupHeaderPrice;
                    fromDiscount = groupHeadDiscount;
                }
                // 领客团购
                else if (STYLE_GET_CUSTOMER.equals(groupStyle)) {
                    fromPrice = groupPrice;
                    fromDiscount = groupDiscount;
                } else {
                    fromPrice = groupPrice;
                    fromDiscount = groupDiscount;
                }
            } else { // 未返回团购类型时取普通团购
                fromPrice = groupPrice;
                fromDiscount = groupDiscount;
            }
        }
        // 限时抢购
        else {
            if (limitBuyInfo != null) {
                // The state's description is matched against the same "Advance" and "Process"
                // strings that limitBuyingState uses.
                String status = limitBuyInfo.getState().getDes();
                boolean isAdvance = "Advance".equals(status);
                boolean isProcess = "Process".equals(status);
                // 只有预告或进行中才进行覆写
                if (isAdvance || isProcess) {
                    fromPrice = limitBuyInfo.getLimitPrice();
                    fromDiscount = limitBuyInfo.getLimitBuyingDiscount();
                } else {
                    // An ended or unrecognised sale falls back to the employee price and clears
                    // isShowPrice, so the economize and earn labels may still appear.
                    isShowPrice = false;
                    fromPrice = employeePrice;
                    fromDiscount = employeeDiscount;
                }
            } else if (!TextUtils.isEmpty(limitBuyingState)) {
                boolean isAdvance = "Advance".equals(limitBuyingState);
                boolean isProcess = "Process".equals(limitBuyingState);
                // 只有预告或进行中才进行覆写
                if (isAdvance || isProcess) {
                    fromPrice = limitBuyingPrice;
                    fromDiscount = limitBuyingDiscount;
                } else {
                    isShowPrice = false;
                    fromPrice = employeePrice;
                    fromDiscount = employeeDiscount;
                }
            } else {
                // With no flash-sale data at all, the employee price is shown and the savings
                // labels stay eligible.
                isShowPrice = false;
                fromPrice = employeePrice;
                fromDiscount = employeeDiscount;
            }
        }

        // Empty becomes 0.0, but a non-numeric string throws NumberFormatException out of
        // refreshPrice. Example: sellingPrice "99" and fromPrice "79.9" give 79.9 < 99, so the tag
        // is shown unless hideDiscount is set or the discount is empty.
        double sellingPriceValue = TextUtils.isEmpty(sellingPrice) ? 0.0 : Double.valueOf(sellingPrice);
        // 价格不低于售价时隐藏折扣标签
        double employPrice = TextUtils.isEmpty(fromPrice) ? 0.0 : Double.valueOf(fromPrice);
        if (employPrice >= sellingPriceValue) {
            discountView.setVisibility(View.GONE);
        } else {
            if (hideDiscount || TextUtils.isEmpty(fromDiscount)) {
                discountView.setVisibility(View.GONE);
            } else {
                discountView.setVisibility(View.VISIBLE);
            }
        }

        // INVISIBLE rather than GONE keeps the price view's space in the layout when there is no
        // price to show.
        if (TextUtils.isEmpty(fromPrice)) {
            sellingPriceView.setVisibility(View.INVISIBLE);
        } else {
            sellingPriceView.setVisibility(View.VISIBLE);
        }

        sellingPriceView.setText(fromPrice);

        // When the discount parses, 10 or more hides the tag, and below 10 shows it unless
        // hideDiscount was set or the price was not below the selling price. A null or
        // unparseable discount throws, is caught, and keeps the earlier choice.
        try {
            double discount = Double.parseDouble(fromDiscount);
            if (discount >= 10) {
                discountView.setVisibility(View.GONE);
            } else if (!hideDiscount && employPrice < sellingPriceValue) {
                discountView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The text is set even while the tag is hidden; for example "8.5" becomes "8.5折", and a
        // null discount is concatenated as the text null.
        discountView.setText(fromDiscount + "折");

        // This step sets visibility from the amounts alone; the user-type checks below can still
        // hide either label, and isShowPrice can hide both at the end.
        if (showType == 2) {
            updateEconomizeVisibility();
            earnPriceView.setVisibility(View.GONE);
        } else if (showType == 3) {
            updateEarnPriceVisibility();
            economizeView.setVisibility(View.GONE);
        } else if (showType == 4) {
            updateEconomizeVisibility();
            updateEarnPriceVisibility();
        }

        // 显示标准省:9.8
        if (!TextUtils.isEmpty(employeeEconomizePrice)) {
            // The text is filled in only when the stored user_identify is "0" or user_type is
            // "MEMBER"; for everyone else the view is hidden. For example, a member with "5" sees
            // 省¥5.
            String userType = SharedPreferenceUtil.getInstance().getString("user_identify", "");
            String customerType = SharedPreferenceUtil.getInstance().getString("user_type", "");
            if (userType.equals("0") || customerType.equals("MEMBER")) {
                economizeView.setText("省¥" + employeeEconomizePrice);
            }else {
                economizeView.setVisibility(View.GONE);
            }
        } else {
            economizeView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(employeeEarnPrice)) {
            String userType = SharedPreferenceUtil.getInstance().getString("user_identify", "");

            String customerType = SharedPreferenceUtil.getInstance().getString("user_type", "");


            if (userType.equals("0") || customerType.equals("MEMBER")) {
                // For example, "12" shows 最高得12惠点; the same member check as the economize label
                // applies.
                earnPriceView.setText("最高得" + employeeEarnPrice + "惠点");
            }else {
                earnPriceView.setVisibility(View.GONE);
            }
        } else {
            earnPriceView.setVisibility(View.GONE);
        }

        // Runs last, so group buys and active flash sales always end with both labels hidden,
        // overriding every earlier visibility choice.
        if (isShowPrice) {
            economizeView.setVisibility(View.GONE);
            earnPriceView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the economize view only when the amount parses to more than zero and the user is "0"
     * by user_identify or "MEMBER" by user_type; "0" or "-1" hide it, and a non-numeric string
     * makes new BigDecimal throw.
     */
    public final void updateEconomizeVisibility() {
        if (!TextUtils.isEmpty(employeeEconomizePrice)) {
            BigDecimal bigDecimal = new BigDecimal(employeeEconomizePrice);
            if (bigDecimal.doubleValue() > 0) {
                String userType = SharedPreferenceUtil.getInstance().getString("user_identify", "");
                String customerType = SharedPreferenceUtil.getInstance().getString("user_type", "");
                if (userType.equals("0") || customerType.equals("MEMBER")) {
                    economizeView.setVisibility(View.VISIBLE);
                }else {
                    economizeView.setVisibility(View.GONE);
                }
            } else {
                economizeView.setVisibility(View.GONE);
            }
        } else {
            economizeView.setVisibility(View.GONE);
        }
    }

    /**
     * Works like updateEconomizeVisibility but without the user check: any positive amount shows
     * the earn view, and zero, negative or empty hides it.
     */
    public final void updateEarnPriceVisibility() {
        if (!TextUtils.isEmpty(employeeEarnPrice)) {
            BigDecimal bigDecimal = new BigDecimal(employeeEarnPrice);
            if (bigDecimal.doubleValue() > 0) {
                earnPriceView.setVisibility(View.VISIBLE);
            } else {
                earnPriceView.setVisibility(View.GONE);
            }
        } else {
            earnPriceView.setVisibility(View.GONE);
        }
    }

    /**
     * Mutable collector for CoinPriceHelper's inputs; each with method stores one value and
     * returns the same instance for chaining, and fields never set stay null, false or 0.
     */
    public static class Buider {
        public YouhuiBean promotion;
        public int showType;
        public boolean hideDiscount;
        public String employeePrice;
        public String employeeDiscount;
        public String sellingPrice;
        public Integer groupType;
        public String groupStyle;
        public Integer groupPeopleNumber;
        public String employeeEconomizePrice;
        public String employeeEarnPrice;
        public LimitBuyInfo limitBuyInfo;
        public String limitBuyingState;
        public String limitBuyingPrice;
        public String limitBuyingDiscount;
        public String groupDiscount;
        public String groupPrice;
        public String groupHeaderPrice;
        public String groupHeadDiscount;
        public TextView economizeView;
        public TextView earnPriceView;
        public TextView sellingPriceView;
        public TextView discountView;

        public static Buider newInstance() {
            return new Buider();
        }

        public Buider withYouhuiBean(YouhuiBean promotion) {
            this.promotion = promotion;
            return this;
        }

        public Buider withShowType(int showType) {
            this.showType = showType;
            return this;
        }

        public Buider withHideDiscount(boolean hideDiscount) {
            this.hideDiscount = hideDiscount;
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

        public Buider withSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
            return this;
        }

        public Buider withGroupType(Integer groupType) {
            this.groupType = groupType;
            return this;
        }

        public Buider withGroupStyle(String groupStyle) {
            this.groupStyle = groupStyle;
            return this;
        }

        public Buider withGroupPeopleNumber(Integer groupPeopleNumber) {
            this.groupPeopleNumber = groupPeopleNumber;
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

        public Buider withGroupDiscount(String groupDiscount) {
            this.groupDiscount = groupDiscount;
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

        public Buider withGroupHeadDiscount(String groupHeadDiscount) {
            this.groupHeadDiscount = groupHeadDiscount;
            return this;
        }

        public Buider withSellingPriceView(TextView sellingPriceView) {
            this.sellingPriceView = sellingPriceView;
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

        public Buider withDiscountView(TextView discountView) {
            this.discountView = discountView;
            return this;
        }

        /**
         * Validates nothing and may be called more than once, each time making a new helper from
         * the current values; missing views only show up when refreshPrice returns early.
         */
        public CoinPriceHelper build() {
            return new CoinPriceHelper(this);
        }
    }
}
