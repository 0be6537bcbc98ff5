/*
 * Bundles eight Android views with regular, group, employee and limited-time price and discount
 * values, a hideDiscount flag and an int showType. It closely mirrors MuchPriceDiscountBean, with
 * three differences: it uses regularPriceTv and regularSymbolTv where that class has selling
 * views, it stores groupType as an Integer rather than a String, and it has commonDiscount but no
 * member price or member discount. Nothing here formats or renders. Every field is public, and
 * every accessor reads or writes that same field.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import android.widget.LinearLayout;
import android.widget.TextView;

public class PriceDiscountBean {
    /**
     * These references keep the views reachable while the bean is reachable, and each one is null
     * until it is assigned.
     */
    public TextView salePriceTv;
    public TextView regularPriceTv;
    public TextView earnPriceTv;
    public TextView economizeTv;
    public TextView discountTv;
    public TextView employPriceMarkerTv;
    public TextView regularSymbolTv;
    public LinearLayout shopShareLayout;

    /**
     * groupType is a boxed Integer that starts as null, and getGroupType returns it as is. A
     * caller that unboxes it, for example by comparing it with == against an int, throws
     * NullPointerException if it was never set.
     */
    public Integer groupType;
    public String groupStyle;
    public String groupHeadDiscount;
    public String groupDiscount;
    public boolean hideDiscount;

    public String regularPrice;//门市价
    public String groupPrice;//团购价格
    /**
     * All prices here are Strings, so any comparison, such as regularPrice against sellingPrice,
     * needs parsing and a null check first.
     */
    public String sellingPrice;

    public String employeePrice;
    /**
     * lessPeople is a String, not an int, so any count read from it needs parsing.
     */
    public String lessPeople;

    public String earnPrice;

    public String employeeDiscount;

    /**
     * limitBuyingState is a String, so state checks are string comparisons, and null means the
     * state was never set.
     */
    public String limitBuyingState;
    public String limitBuyingPrice;
    public String limitBuyingDiscount;

    /**
     * commonDiscount has no field of the same name in MuchPriceDiscountBean, so it is lost when
     * values are copied across to that class.
     */
    public String commonDiscount;

    /**
     * groupHeaderPrice is separate from groupHeadDiscount, and setting one leaves the other
     * unchanged.
     */
    public String groupHeaderPrice;
    /**
     * 节省价
     */
    public String economizePrice;
    /**
     * showType is a primitive int, so a value that was never set cannot be told apart from an
     * explicit 0.
     */
    public int showType;


    public String getGroupHeaderPrice() {
        return groupHeaderPrice;
    }

    public void setGroupHeaderPrice(String groupHeaderPrice) {
        this.groupHeaderPrice = groupHeaderPrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public boolean isHideDiscount() {
        return hideDiscount;
    }

    public void setHideDiscount(boolean hideDiscount) {
        this.hideDiscount = hideDiscount;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public TextView getSalePriceTv() {
        return salePriceTv;
    }

    public void setSalePriceTv(TextView salePriceTv) {
        this.salePriceTv = salePriceTv;
    }

    public TextView getRegularPriceTv() {
        return regularPriceTv;
    }

    public void setRegularPriceTv(TextView regularPriceTv) {
        this.regularPriceTv = regularPriceTv;
    }

    public TextView getEarnPriceTv() {
        return earnPriceTv;
    }

    public void setEarnPriceTv(TextView earnPriceTv) {
        this.earnPriceTv = earnPriceTv;
    }

    public TextView getEconomizeTv() {
        return economizeTv;
    }

    public void setEconomizeTv(TextView economizeTv) {
        this.economizeTv = economizeTv;
    }

    public TextView getDiscountTv() {
        return discountTv;
    }

    public void setDiscountTv(TextView discountTv) {
        this.discountTv = discountTv;
    }

    public TextView getEmployPriceMarkerTv() {
        return employPriceMarkerTv;
    }

    public void setEmployPriceMarkerTv(TextView employPriceMarkerTv) {
        this.employPriceMarkerTv = employPriceMarkerTv;
    }

    public LinearLayout getShopShareLayout() {
        return shopShareLayout;
    }

    public void setShopShareLayout(LinearLayout shopShareLayout) {
        this.shopShareLayout = shopShareLayout;
    }

    public TextView getRegularSymbolTv() {
        return regularSymbolTv;
    }

    public void setRegularSymbolTv(TextView regularSymbolTv) {
        this.regularSymbolTv = regularSymbolTv;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String getLessPeople() {
        return lessPeople;
    }

    public void setLessPeople(String lessPeople) {
        this.lessPeople = lessPeople;
    }

    public String getEarnPrice() {
        return earnPrice;
    }

    public void setEarnPrice(String earnPrice) {
        this.earnPrice = earnPrice;
    }


    public String getEconomizePrice() {
        return economizePrice;
    }

    public void setEconomizePrice(String economizePrice) {
        this.economizePrice = economizePrice;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getGroupStyle() {
        return groupStyle;
    }

    public void setGroupStyle(String groupStyle) {
        this.groupStyle = groupStyle;
    }

    public String getGroupHeadDiscount() {
        return groupHeadDiscount;
    }

    public void setGroupHeadDiscount(String groupHeadDiscount) {
        this.groupHeadDiscount = groupHeadDiscount;
    }

    public String getGroupDiscount() {
        return groupDiscount;
    }

    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    public String getLimitBuyingState() {
        return limitBuyingState;
    }

    public void setLimitBuyingState(String limitBuyingState) {
        this.limitBuyingState = limitBuyingState;
    }

    public String getLimitBuyingPrice() {
        return limitBuyingPrice;
    }

    public void setLimitBuyingPrice(String limitBuyingPrice) {
        this.limitBuyingPrice = limitBuyingPrice;
    }

    public String getLimitBuyingDiscount() {
        return limitBuyingDiscount;
    }

    public void setLimitBuyingDiscount(String limitBuyingDiscount) {
        this.limitBuyingDiscount = limitBuyingDiscount;
    }

    public String getCommonDiscount() {
        return commonDiscount;
    }

    public void setCommonDiscount(String commonDiscount) {
        this.commonDiscount = commonDiscount;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
