/*
 * Holds the pricing and sale rules of one SKU: several price variants as Strings, limit-sale
 * counts and times, group stock and discounts, and flags such as selfPick. Getters and setters
 * read and write the public fields directly. Four getters, for the member and employee price and
 * cut fields, turn null into an empty string, so callers can use those without a null check. Every
 * other String getter can return null. Count fields are ints that read 0 when unset, except
 * limitMax, which is a boxed Integer.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.goods_sku;

public class SkuDetailBean {

    /**
     * sid : 41bb13071d6a
     * spuSid : Bk1X-jHzN
     * groupSid : 2b3b2ada400c46748f18b4568214be89
     * limitTitle : 秒杀
     * limitState : 1
     * limitCount : 5
     * limitInventoryCount : 5
     * inventoryCount : 10
     * limitAdvanceTime : 2019-07-30 16:21:57
     * limitStartTime : 2019-07-30 16:21:57
     * limitEndTime : 2019-07-30 16:21:57
     * limitBuying : true
     * groupSellPrice : 12.6
     * limitSellingPrice : 9.2
     * sellPriceValue : 0
     * employeePriceValue : 0
     * limitDay : 3
     * limitBuyNumber : 2
     * groupInventoryNumber : 6
     * groupHeadDiscount : 这是团长折扣
     * selfPick : true
     * version : 1
     */

    public String sid;
    public String spuSid;
    public String groupSid;
    public String limitTitle;
    /**
     * A String, not an int. The sample value is 1, so compare it as text or parse it first.
     */
    public String limitState;
    /**
     * Kept in separate int fields from inventoryCount; the sample has 5 for both limit fields and
     * 10 for inventoryCount.
     */
    public int limitCount;
    public int limitInventoryCount;
    public int inventoryCount;
    /**
     * The three limit times are Strings in the sample form year-month-day hours:minutes:seconds.
     * Nothing here parses them, so any ordering check must parse them first.
     */
    public String limitAdvanceTime;
    public String limitStartTime;
    public String limitEndTime;
    /**
     * True in the sample, alongside a filled limitSellingPrice.
     */
    public boolean limitBuying;
    //拼团价
    public String groupSellPrice;
    //秒杀价
    public String limitSellingPrice;
    //普通价格
    public String sellPriceValue ;

    /**
     * Read through getMemberPriceValue, which returns an empty string in place of null.
     */
    public String memberPriceValue;
    /**
     * Read through getEmplyeePriceValue, which returns an empty string in place of null. The
     * field, getter and setter share this spelling.
     */
    public String emplyeePriceValue;

    /**
     * limitDay and limitBuyNumber are plain ints, 3 and 2 in the sample; an unset value reads as
     * 0.
     */
    public int limitDay;
    public int limitBuyNumber;
    /**
     * 6 in the sample; kept separate from both inventoryCount and limitInventoryCount.
     */
    public int groupInventoryNumber;
    /**
     * Free text in the sample rather than a number.
     */
    public String groupHeadDiscount;
    /**
     * These four discount fields are Strings whose getters have no null guard.
     */
    public String commonDiscount;
    public String groupDiscount;
    public String limitBuyingDiscount;
    public String employeeDiscount;
    public String costPriceValue;
    public boolean selfPick;
    public int version;
    public String regularPriceValue;
    /**
     * An int code; this class defines no constants for it.
     */
    public int spuType;
    /**
     * Reads 0 when unset; nothing here enforces it as a floor on a purchase count.
     */
    public int minCount;
    /**
     * Both PriceCut fields go through getters that turn null into an empty string.
     */
    public String employeePriceCut;
    public String memberPriceCut;
    /**
     * Set and read independently of limitMax; nothing here ties the two together.
     */
    public String limitMaxTip;
    /**
     * Boxed so it can be null when absent, unlike the int limit fields. Unboxing a null from
     * getLimitMax into an int throws NullPointerException.
     */
    public Integer limitMax;

    public String getCommonDiscount() {
        return commonDiscount;
    }

    public String getCostPriceValue() {
        return costPriceValue;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public String getEmployeePriceCut() {
        // A null field becomes an empty string, so callers can test with isEmpty instead of
        // checking for null.
        return employeePriceCut==null?"":employeePriceCut;
    }

    public String getEmplyeePriceValue() {
        return emplyeePriceValue==null?"":emplyeePriceValue;
    }

    public String getGroupDiscount() {
        return groupDiscount;
    }

    public String getGroupHeadDiscount() {
        return groupHeadDiscount;
    }

    public int getGroupInventoryNumber() {
        return groupInventoryNumber;
    }

    public String getGroupSellPrice() {
        return groupSellPrice;
    }

    public String getGroupSid() {
        return groupSid;
    }

    public int getInventoryCount() {
        return inventoryCount;
    }

    public String getLimitAdvanceTime() {
        return limitAdvanceTime;
    }

    public int getLimitBuyNumber() {
        return limitBuyNumber;
    }

    public String getLimitBuyingDiscount() {
        return limitBuyingDiscount;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public int getLimitInventoryCount() {
        return limitInventoryCount;
    }

    /**
     * May return null; check before unboxing.
     */
    public Integer getLimitMax() {
        return limitMax;
    }

    public String getLimitMaxTip() {
        return limitMaxTip;
    }

    public String getLimitSellingPrice() {
        return limitSellingPrice;
    }

    public String getLimitStartTime() {
        return limitStartTime;
    }

    public String getLimitState() {
        return limitState;
    }

    public String getLimitTitle() {
        return limitTitle;
    }

    public String getMemberPriceCut() {
        return memberPriceCut==null?"":memberPriceCut;
    }

    public String getMemberPriceValue() {
        return memberPriceValue==null?"":memberPriceValue;
    }

    public int getMinCount() {
        return minCount;
    }

    public String getRegularPriceValue() {
        return sellPriceValue;
    }

    public String getSellPriceValue() {
        return sellPriceValue;
    }

    public String getSid() {
        return sid;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public int getSpuType() {
        return spuType;
    }

    public int getVersion() {
        return version;
    }

    public boolean isLimitBuying() {
        return limitBuying;
    }

    /**
     * Read straight from the field; true in the sample.
     */
    public boolean isSelfPick() {
        return selfPick;
    }

    public void setCommonDiscount(String commonDiscount) {
        this.commonDiscount = commonDiscount;
    }

    public void setCostPriceValue(String costPriceValue) {
        this.costPriceValue = costPriceValue;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    /**
     * Accepts null; the guarded getter then hides it as an empty string.
     */
    public void setEmployeePriceCut(String employeePriceCut) {
        this.employeePriceCut = employeePriceCut;
    }

    public void setEmplyeePriceValue(String emplyeePriceValue) {
        this.emplyeePriceValue = emplyeePriceValue;
    }

    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public void setGroupHeadDiscount(String groupHeadDiscount) {
        this.groupHeadDiscount = groupHeadDiscount;
    }

    public void setGroupInventoryNumber(int groupInventoryNumber) {
        this.groupInventoryNumber = groupInventoryNumber;
    }

    public void setGroupSellPrice(String groupSellPrice) {
        this.groupSellPrice = groupSellPrice;
    }

    public void setGroupSid(String groupSid) {
        this.groupSid = groupSid;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public void setLimitAdvanceTime(String limitAdvanceTime) {
        this.limitAdvanceTime = limitAdvanceTime;
    }

    public void setLimitBuyNumber(int limitBuyNumber) {
        this.limitBuyNumber = limitBuyNumber;
    }

    public void setLimitBuying(boolean limitBuying) {
        this.limitBuying = limitBuying;
    }

    public void setLimitBuyingDiscount(String limitBuyingDiscount) {
        this.limitBuyingDiscount = limitBuyingDiscount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setLimitDay(int limitDay) {
        this.limitDay = limitDay;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public void setLimitInventoryCount(int limitInventoryCount) {
        this.limitInventoryCount = limitInventoryCount;
    }

    /**
     * Passing null clears the limit, and getLimitMax then returns null.
     */
    public void setLimitMax(Integer limitMax) {
        this.limitMax = limitMax;
    }

    public void setLimitMaxTip(String limitMaxTip) {
        this.limitMaxTip = limitMaxTip;
    }

    public void setLimitSellingPrice(String limitSellingPrice) {
        this.limitSellingPrice = limitSellingPrice;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public void setLimitState(String limitState) {
        this.limitState = limitState;
    }

    public void setLimitTitle(String limitTitle) {
        this.limitTitle = limitTitle;
    }

    public void setMemberPriceCut(String memberPriceCut) {
        this.memberPriceCut = memberPriceCut;
    }

    public void setMemberPriceValue(String memberPriceValue) {
        this.memberPriceValue = memberPriceValue;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setRegularPriceValue(String regularPriceValue) {
        this.regularPriceValue = regularPriceValue;
    }

    public void setSelfPick(boolean selfPick) {
        this.selfPick = selfPick;
    }

    public void setSellPriceValue(String sellPriceValue) {
        this.sellPriceValue = sellPriceValue;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public void setSpuType(int spuType) {
        this.spuType = spuType;
    }

    public void setVersion(int version) {
        this.version = version;
    }


}
