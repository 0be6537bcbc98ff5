/*
 * Chooses the main price for a product cell and decides whether a crossed-out reference price row
 * appears beside it. The builder fills public fields, build() copies them into the helper, and
 * refreshPrices() reads them to update four TextViews and one container view. Group buy comes
 * first when groupType is 5, then a flash sale in Advance or Process state, and otherwise the
 * standard price. Only prices and labels are handled; there are no discount fields.
 */
package com.pribenix.taipinghuihui.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

/**
 * 处理商品位置的优惠 活动 价格与划线价 （显示）
 */

public class PositionLinePriceHelper {

    /**
     * refreshPrices() needs all four TextViews plus normalPriceLayout. The layout is shown or
     * hidden as a whole, while normalPriceView only receives text.
     */
    public TextView sellingPriceView, normalPriceView, prePositionPriceView, prePositionNormalView;
    public View normalPriceLayout;
    public String sellingPrice;// 划线 售价
    public Integer groupType; // 拼团类型 5表示拼团
    public String groupStyle; // 拼团形式

    public String employeePrice;//标准价格，可能是会员价格 可能时员工价格
    public String groupPrice;// 普通拼团部分字段
    public String groupHeaderPrice;// 开团拼团部分字段

    public LimitBuyInfo limitBuyInfo; // 限时秒杀活动
    public String limitBuyingState, limitBuyingPrice;// 限时秒杀部分字段

    /**
     * Copies each builder field by hand; a new builder field must be copied here too, or it stays
     * null in the helper.
     */
    public PositionLinePriceHelper(PositionLinePriceHelper.Buider builder) {
        this.sellingPrice = builder.sellingPrice;
        this.employeePrice = builder.employeePrice;
        this.sellingPriceView = builder.sellingPriceView;
        this.normalPriceView = builder.normalPriceView;
        this.prePositionPriceView = builder.prePositionPriceView;
        this.prePositionNormalView = builder.prePositionNormalView;
        this.normalPriceLayout = builder.normalPriceLayout;

        this.limitBuyingState = builder.limitBuyingState;
        this.limitBuyingPrice = builder.limitBuyingPrice;

        this.groupType = builder.groupType;

        this.groupPrice = builder.groupPrice;

        this.groupStyle = builder.groupStyle;
        this.groupHeaderPrice = builder.groupHeaderPrice;

        this.limitBuyInfo = builder.limitBuyInfo;
    }

    /**
     * Guard for refreshPrices(): if any of the five views is missing, nothing is updated.
     */
    public final boolean areViewsReady() {
        if (sellingPriceView == null || normalPriceView == null || prePositionPriceView == null
                || prePositionNormalView == null ||normalPriceLayout == null ) {
            return false;
        }

        return true;
    }
    /**
     * 刷新价格
     */
    public void refreshPrices() {
        if(!areViewsReady())return;
        // Cleared only in the branches that fall back to the standard price; it picks the first
        // label.
        boolean isOnActivity = true;

        String viewPrice;
        String solidLinePrice = sellingPrice;
        String vipPrice = employeePrice;

        // 判断活动
        if (groupType != null && groupType == 5) { // 拼团
            // A null or empty style falls back to groupPrice; any non-empty style other than
            // Common uses the group-leader price.
            if (!TextUtils.isEmpty(groupStyle)) {
                if ("Common".equals(groupStyle)) { // 普通拼团
                    viewPrice = groupPrice;
                } else { // 开团
                    viewPrice = groupHeaderPrice;
                }
            } else {
                viewPrice = groupPrice;
            }
        } else { // 限时秒杀
            // A present LimitBuyInfo outranks limitBuyingState; a state other than Advance or
            // Process falls back to the standard price.
            if (null != limitBuyInfo) {
                boolean isAdvance = "Advance".equals(limitBuyInfo.getState().getDes());
                boolean isStart = "Process".equals(limitBuyInfo.getState().getDes());
                if (isAdvance || isStart) { // 活动预告或进行中
                    viewPrice = limitBuyInfo.getLimitPrice();
                } else { //非活动时间
                    viewPrice = vipPrice;
                    isOnActivity = false;
                }
            } else if(!TextUtils.isEmpty(limitBuyingState)) {
                boolean isAdvance = "Advance".equals(limitBuyingState);
                boolean isStart = "Process".equals(limitBuyingState);
                if (isAdvance || isStart) { // 活动预告或进行中
                    viewPrice = limitBuyingPrice;
                } else { //非活动时间
                    viewPrice = vipPrice;
                    isOnActivity = false;
                }
            }else{
                viewPrice = vipPrice;
                isOnActivity = false;
            }
        }
       // Null or empty strings count as 0, and a non-numeric string throws NumberFormatException
       // from Double.valueOf, uncaught here.
       double priceN=!TextUtils.isEmpty(solidLinePrice)?Double.valueOf(solidLinePrice):0;
       double priceM=!TextUtils.isEmpty(viewPrice)?Double.valueOf(viewPrice):0;
        // 判断是否显示划线价
        if(priceM>=priceN){//优惠>=售价 不显示划线价
            normalPriceLayout.setVisibility(View.GONE);
        }else{
            normalPriceLayout.setVisibility(View.VISIBLE);
        }

        // The second label gets the same text in both branches; only the first label depends on
        // activity and on the stored user_identify, where "0" gives the employee label.
        if (isOnActivity) { // 活动价
            prePositionPriceView.setText("活动价");
            prePositionNormalView.setText("京猫价");
        } else {
            if(SharedPreferenceUtil.getInstance().getString("user_identify","").equals("0")){
                prePositionPriceView.setText("员工价");
            }else{
                prePositionPriceView.setText("会员价");
            }
            prePositionNormalView.setText("京猫价");
        }
        // normalPriceView always shows the raw sellingPrice field, even while its row is GONE;
        // sellingPriceView is never hidden by this helper.
        sellingPriceView.setText("\u00a5" + viewPrice);
        normalPriceView.setText("\u00a5" + sellingPrice);
    }

    /**
     * Chainable builder with public fields; build() may be called several times, and each call
     * creates a new helper from the current values.
     */
    public static class Buider {
        public TextView sellingPriceView, normalPriceView, prePositionPriceView, prePositionNormalView;
        public String sellingPrice;// 划线 售价

        public String employeePrice;//标准价格，可能是会员价格 可能时员工价格
        public String groupPrice;// 普通拼团部分字段
        public String groupHeaderPrice;// 开团拼团部分字段

        public String limitBuyingState, limitBuyingPrice;// 限时秒杀部分字段
        public Integer groupType; // 拼团类型 5表示拼团
        public String groupStyle; // 拼团形式
        public View normalPriceLayout;

        public LimitBuyInfo limitBuyInfo; // 限时秒杀活动

        public static Buider newInstance() {
            return new Buider();
        }

        public PositionLinePriceHelper build() {
            return new PositionLinePriceHelper(this);
        }

        /**
         * Fills sellingPrice, the reference price shown crossed out and compared against the
         * selected price.
         */
        public Buider withRegularPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
            return this;
        }

        /**
         * Fills employeePrice, the fallback price when no activity applies.
         */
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

        public Buider withPrePositionPriceView(TextView prePositionPriceView) {
            this.prePositionPriceView = prePositionPriceView;
            return this;
        }

        public Buider withPrePositionNormalView(TextView prePositionNormalView) {
            this.prePositionNormalView = prePositionNormalView;
            return this;
        }

        /**
         * The container toggled as a whole when the reference price is shown or hidden.
         */
        public Buider withNormalPriceLayout(View normalPriceLayout) {
            this.normalPriceLayout = normalPriceLayout;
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

        /**
         * Takes precedence over limitBuyingState and limitBuyingPrice.
         */
        public Buider withLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
            this.limitBuyInfo = limitBuyInfo;
            return this;
        }
    }
}
