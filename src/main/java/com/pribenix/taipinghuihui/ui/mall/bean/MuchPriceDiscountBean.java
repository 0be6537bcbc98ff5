/*
 * Bundles eight Android views (seven TextViews and one LinearLayout) with price, discount and
 * group-buy values held as Strings, plus a hideDiscount flag. The class only stores these; it
 * neither formats prices nor writes anything into the views, so the code that receives the bean
 * decides which value goes to which view. Every field is public, and every accessor reads or
 * writes that same field. Field declarations are scattered between the accessors, which Java
 * allows; all of them are ordinary instance fields wherever they appear.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import android.widget.LinearLayout;
import android.widget.TextView;

public class MuchPriceDiscountBean {
    /**
     * The bean holds direct references to these views, so it keeps them reachable for as long as
     * the bean itself is reachable. Each view is null until a setter or a direct assignment fills
     * it.
     */
    public TextView salePriceTv;
    public TextView sellingPriceTv;
    public TextView earnPriceTv;
    public TextView economizeTv;
    public TextView discountTv;
    public TextView employPriceMarkerTv;
    public TextView sellingSymbolTv;
    public LinearLayout shopShareLayout;

    /**
     * groupType is a String here, while PriceDiscountBean keeps its groupType as an Integer, so
     * code that moves values between the two must convert.
     */
    public String groupType;
    /**
     * Prices are Strings, so no arithmetic happens in this class. A caller that wants, say, the
     * gap between sellingPrice and memberPrice has to parse both and handle null.
     */
    public String memberPrice;
    public String groupPrice;
    public String employeePrice;
    public String lessPeople;
    public String economizePrice;
    public String earnPrice;
    public String sellingPrice;

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupStyle() {
        return groupStyle;
    }

    public void setGroupStyle(String groupStyle) {
        this.groupStyle = groupStyle;
    }

    public String groupStyle;

    public String getGroupHeadDiscount() {
        return groupHeadDiscount;
    }

    public void setGroupHeadDiscount(String groupHeadDiscount) {
        this.groupHeadDiscount = groupHeadDiscount;
    }

    public String groupHeadDiscount;

    /**
     * Each discount String sits beside a price with the same prefix: sellingDiscount with
     * sellingPrice, memberDiscount with memberPrice, employeeDiscount with employeePrice,
     * groupDiscount with groupPrice. The class does not keep a pair consistent, so updating a
     * price leaves its discount unchanged.
     */
    public String getGroupDiscount() {
        return groupDiscount;
    }

    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public String groupDiscount;

    public String getSellingDiscount() {
        return sellingDiscount;
    }

    public void setSellingDiscount(String sellingDiscount) {
        this.sellingDiscount = sellingDiscount;
    }

    public String sellingDiscount;

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public String memberDiscount;

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    public String employeeDiscount;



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

    /**
     * All three limitBuying values, including the state, are Strings, so a state check is a string
     * comparison, and a null state is distinct from any value that was set.
     */
    public String limitBuyingState;
    public String limitBuyingPrice;
    public String limitBuyingDiscount;

    public String getGroupHeaderPrice() {
        return groupHeaderPrice;
    }

    public void setGroupHeaderPrice(String groupHeaderPrice) {
        this.groupHeaderPrice = groupHeaderPrice;
    }

    public String groupHeaderPrice;
    /**
     * hideDiscount reads false on a fresh bean until setHideDiscount(true) is called or the field
     * is assigned.
     */
    public boolean hideDiscount;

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

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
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

    public String getEconomizePrice() {
        return economizePrice;
    }

    public void setEconomizePrice(String economizePrice) {
        this.economizePrice = economizePrice;
    }

    public String getEarnPrice() {
        return earnPrice;
    }

    public void setEarnPrice(String earnPrice) {
        this.earnPrice = earnPrice;
    }


    public TextView getSalePriceTv() {
        return salePriceTv;
    }

    public void setSalePriceTv(TextView salePriceTv) {
        this.salePriceTv = salePriceTv;
    }

    public TextView getSellingPriceTv() {
        return sellingPriceTv;
    }

    public void setSellingPriceTv(TextView sellingPriceTv) {
        this.sellingPriceTv = sellingPriceTv;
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

    public TextView getSellingSymbolTv() {
        return sellingSymbolTv;
    }

    public void setSellingSymbolTv(TextView sellingSymbolTv) {
        this.sellingSymbolTv = sellingSymbolTv;
    }
}
