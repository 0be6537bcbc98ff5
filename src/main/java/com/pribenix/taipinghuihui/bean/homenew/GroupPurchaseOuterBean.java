/*
 * Holds one group-purchase channel as plain data: a background image, a channel code and name, a
 * ranking value, and a list of product entries in the nested SpuVoListBean. Every field is public
 * and has a plain getter and setter, so the object can be filled either by direct field writes or
 * through the property methods. Some String getters turn null into an empty string. Every Object
 * and list getter, and the remaining String getters, return the stored value unchanged, so callers
 * must null-check those. No method depends on another or on the order of calls.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import java.util.List;

public class GroupPurchaseOuterBean {

    /**
     * getBackgroundImg turns a null here into an empty string, but reading this public field
     * directly skips that guard and can yield null.
     */
    public String backgroundImg;
    /**
     * Primitive int, so it reads 0 when never set, and 0 cannot be told apart from a missing
     * value.
     */
    public int channelCode;
    public String channelName;
    /**
     * Declared Object, so it holds whatever value was supplied. getSellNumRank returns it as is,
     * possibly null, and any use needs a type check or cast.
     */
    public Object sellNumRank;
    /**
     * May stay null, because getSpuVoList does not substitute an empty list. setSpuVoList stores
     * the caller's list reference itself, so later changes to that list show through here.
     */
    public List<SpuVoListBean> spuVoList;

    public String getBackgroundImg() {
        return backgroundImg ==null?"":backgroundImg;
    }

    public int getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName ==null?"":channelName;
    }

    public Object getSellNumRank() {
        return sellNumRank;
    }

    public List<SpuVoListBean> getSpuVoList() {
        return spuVoList;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setChannelCode(int channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setSellNumRank(Object sellNumRank) {
        this.sellNumRank = sellNumRank;
    }

    public void setSpuVoList(List<SpuVoListBean> spuVoList) {
        this.spuVoList = spuVoList;
    }

    /**
     * One product entry in a channel's list. Most price and discount values are Strings, so
     * arithmetic needs parsing first, and parsing fails on null or non-numeric text. Eight getters
     * replace null with an empty string: groupHeaderPrice, groupPrice, groupStyle,
     * limitBuyingPrice, limitBuyingState, mainImagePath, sid and title. Every other getter returns
     * the field unchanged.
     */
    public static class SpuVoListBean {
        /**
         * overseas: false 境内 true 境外商品
         */
        public boolean overseas;

        /**
         * This field and the other Object-typed ones (discount, employeeEarnPrice,
         * groupPeopleNumber, intSellingPrice) keep whatever type was supplied. Their getters
         * return them without conversion, possibly null.
         */
        public Object activityEconomizePrice;
        public Object discount;
        public String employeeDiscount;
        public Object employeeEarnPrice;
        public String employeeEconomizePrice;
        /**
         * Neither this nor the other String prices is checked for format when set, so a caller
         * that parses one must handle null, empty or non-numeric text itself.
         */
        public String employeePrice;
        public String groupDiscount;
        public String groupHeadDiscount;
        /**
         * Read through getGroupHeaderPrice, a null here comes back as an empty string, so an unset
         * price and an explicit empty one look the same to callers.
         */
        public String groupHeaderPrice;
        public Object groupPeopleNumber;
        public String groupPrice;
        public String groupStyle;
        /**
         * Primitive int like shareTypeCode below, so an omitted value reads as 0.
         */
        public int groupType;
        public Object intSellingPrice;
        public String limitBuyingDiscount;
        public String limitBuyingPrice;
        public String limitBuyingState;
        public String mainImagePath;
        public String marketSellingPrice;
        public String memberDiscount;
        public String memberEconomizePrice;
        public String memberPrice;
        public String sellingDiscount;
        public String sellingPrice;
        public int shareTypeCode;
        /**
         * getSid maps null to an empty string, so two entries with unset sid both report the same
         * empty key.
         */
        public String sid;
        public String title;
        public String tpEmployeeDiscount;
        public String tpEmployeeEconomizePrice;
        public String tpEmployeePrice;

        /**
         * The field is a primitive boolean, so a value that was never set reads as false, the same
         * as an explicit false.
         */
        public boolean isOverseas() {
            return overseas;
        }

        public void setOverseas(boolean overseas) {
            this.overseas = overseas;
        }

        public Object getActivityEconomizePrice() {
            return activityEconomizePrice;
        }

        public Object getDiscount() {
            return discount;
        }

        public String getEmployeeDiscount() {
            return employeeDiscount;
        }

        public Object getEmployeeEarnPrice() {
            return employeeEarnPrice;
        }

        public String getEmployeeEconomizePrice() {
            return employeeEconomizePrice;
        }

        public String getEmployeePrice() {
            return employeePrice;
        }

        public String getGroupDiscount() {
            return groupDiscount;
        }

        public String getGroupHeadDiscount() {
            return groupHeadDiscount;
        }

        public String getGroupHeaderPrice() {
            return groupHeaderPrice == null?"":groupHeaderPrice;
        }

        public Object getGroupPeopleNumber() {
            return groupPeopleNumber;
        }

        public String getGroupPrice() {
            return groupPrice ==null?"":groupPrice;
        }

        public String getGroupStyle() {
            return groupStyle ==null?"":groupStyle;
        }

        public int getGroupType() {
            return groupType;
        }

        public Object getIntSellingPrice() {
            return intSellingPrice;
        }

        public String getLimitBuyingDiscount() {
            return limitBuyingDiscount;
        }

        public String getLimitBuyingPrice() {
            return limitBuyingPrice ==null?"":limitBuyingPrice;
        }

        public String getLimitBuyingState() {
            return limitBuyingState ==null?"":limitBuyingState;
        }

        public String getMainImagePath() {
            return mainImagePath ==null?"":mainImagePath;
        }

        public String getMarketSellingPrice() {
            return marketSellingPrice;
        }

        public String getMemberDiscount() {
            return memberDiscount;
        }

        public String getMemberEconomizePrice() {
            return memberEconomizePrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getSellingDiscount() {
            return sellingDiscount;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public int getShareTypeCode() {
            return shareTypeCode;
        }

        public String getSid() {
            return sid ==null?"":sid;
        }

        public String getTitle() {
            return title ==null?"":title;
        }

        public String getTpEmployeeDiscount() {
            return tpEmployeeDiscount;
        }

        public String getTpEmployeeEconomizePrice() {
            return tpEmployeeEconomizePrice;
        }

        public String getTpEmployeePrice() {
            return tpEmployeePrice;
        }

        /**
         * The setters store the given value as is, with no null check or conversion. After setting
         * null, a guarded getter such as getGroupPrice returns an empty string, while an unguarded
         * one such as getDiscount returns null.
         */
        public void setActivityEconomizePrice(Object activityEconomizePrice) {
            this.activityEconomizePrice = activityEconomizePrice;
        }

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        public void setEmployeeDiscount(String employeeDiscount) {
            this.employeeDiscount = employeeDiscount;
        }

        public void setEmployeeEarnPrice(Object employeeEarnPrice) {
            this.employeeEarnPrice = employeeEarnPrice;
        }

        public void setEmployeeEconomizePrice(String employeeEconomizePrice) {
            this.employeeEconomizePrice = employeeEconomizePrice;
        }

        public void setEmployeePrice(String employeePrice) {
            this.employeePrice = employeePrice;
        }

        public void setGroupDiscount(String groupDiscount) {
            this.groupDiscount = groupDiscount;
        }

        public void setGroupHeadDiscount(String groupHeadDiscount) {
            this.groupHeadDiscount = groupHeadDiscount;
        }

        public void setGroupHeaderPrice(String groupHeaderPrice) {
            this.groupHeaderPrice = groupHeaderPrice;
        }

        public void setGroupPeopleNumber(Object groupPeopleNumber) {
            this.groupPeopleNumber = groupPeopleNumber;
        }

        public void setGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
        }

        public void setGroupStyle(String groupStyle) {
            this.groupStyle = groupStyle;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public void setIntSellingPrice(Object intSellingPrice) {
            this.intSellingPrice = intSellingPrice;
        }

        public void setLimitBuyingDiscount(String limitBuyingDiscount) {
            this.limitBuyingDiscount = limitBuyingDiscount;
        }

        public void setLimitBuyingPrice(String limitBuyingPrice) {
            this.limitBuyingPrice = limitBuyingPrice;
        }

        public void setLimitBuyingState(String limitBuyingState) {
            this.limitBuyingState = limitBuyingState;
        }

        public void setMainImagePath(String mainImagePath) {
            this.mainImagePath = mainImagePath;
        }

        public void setMarketSellingPrice(String marketSellingPrice) {
            this.marketSellingPrice = marketSellingPrice;
        }

        public void setMemberDiscount(String memberDiscount) {
            this.memberDiscount = memberDiscount;
        }

        public void setMemberEconomizePrice(String memberEconomizePrice) {
            this.memberEconomizePrice = memberEconomizePrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public void setSellingDiscount(String sellingDiscount) {
            this.sellingDiscount = sellingDiscount;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setShareTypeCode(int shareTypeCode) {
            this.shareTypeCode = shareTypeCode;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTpEmployeeDiscount(String tpEmployeeDiscount) {
            this.tpEmployeeDiscount = tpEmployeeDiscount;
        }

        public void setTpEmployeeEconomizePrice(String tpEmployeeEconomizePrice) {
            this.tpEmployeeEconomizePrice = tpEmployeeEconomizePrice;
        }

        public void setTpEmployeePrice(String tpEmployeePrice) {
            this.tpEmployeePrice = tpEmployeePrice;
        }
    }
}
