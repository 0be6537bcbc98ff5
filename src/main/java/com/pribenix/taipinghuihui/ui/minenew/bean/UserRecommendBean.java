/*
 * Carries the display data for one recommended product: text prices and discounts for several
 * buyer groups, group-buy and limited-purchase values, coupon fields, identifiers and a few flags.
 * Values come in through the public fields or setters and go out through getters that do no
 * conversion, except that some string getters replace null with an empty string. Prices stay as
 * text throughout, so any numeric use happens outside this class.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean;

public class UserRecommendBean {


    /**
     * discount : null
     * mainImagePath :
     * employeePrice : 60桂
     * employeeDiscount :
     * employeeEconomizePrice : 0
     * sellingPrice : 150桂-300桂
     * sellingDiscount :
     * marketSellingPrice : 120桂-240桂
     * employeeEarnPrice : null
     * spuSid : 3c62da63cba7f03d6f17a6f5baf54bbd
     * title : 男 夏季韩版潮牌原宿风套装 港风2018束脚短裤男 多色可选
     * intSellingPrice : null
     * groupStyle : null
     * couponSid : null
     * lastShare : null
     * limitBuyingPrice : 无
     * limitBuyingDiscount :
     * groupPrice : null
     * groupHeaderPrice : null
     * groupDiscount :
     * groupHeadDiscount :
     * couponVo : null
     * coupSid : ac523eb69959d8f6d7e3b49b572424b9
     * coupContent : 无
     * groupPeopleNumber : null
     * memberPrice : 108桂
     * memberDiscount : 费用
     * memberEconomizePrice : 包邮
     * groupType :
     * activityTagImage : null
     * overseas : false
     * activityEconomizePrice : null
     * stepPriceTag : false
     * received : false
     * limitBuyingState :
     * shareTypeCode : 0
     * <p>
     * 员工用户字段： 特品
     * 特品销售价-员工用户： tpEmployeePrice
     * 特品佣金-员工用户： tpEmployeeEconomizePrice
     * 特品折扣-员工用户： tpEmployeeDiscount
     */
    public Object discount;
    public String mainImagePath;
    /**
     * Prices and discounts are text, not numbers: the sample employeePrice has a character after
     * its digits and memberDiscount holds words, so arithmetic on them needs parsing and a
     * fallback for values that do not parse.
     */
    public String employeePrice;
    public String employeeDiscount;
    public String employeeEconomizePrice;
    /**
     * sellingPrice and marketSellingPrice may hold a range, with two prices joined by a hyphen in
     * the sample, so code that splits on the hyphen has to accept a lone price too.
     */
    public String sellingPrice;
    public String sellingDiscount;
    public String marketSellingPrice;
    /**
     * Each Object-typed field, this one included, shows null in the sample; it accepts any value,
     * so callers check the runtime type with instanceof before casting.
     */
    public Object employeeEarnPrice;
    /**
     * spuSid is an identifier kept as text, and its getter returns it unchanged, null included.
     */
    public String spuSid;
    public String title;
    public Object intSellingPrice;
    public Object groupStyle;
    public Object couponSid;
    public Object lastShare;
    /**
     * limitBuyingPrice holds non-numeric text in the sample, so it cannot be assumed to parse even
     * when set.
     */
    public String limitBuyingPrice;
    public String limitBuyingDiscount;
    /**
     * groupPrice and groupHeaderPrice are Strings yet null in the sample, while groupDiscount and
     * groupHeadDiscount are empty there; code showing them should treat null and "" alike.
     */
    public String groupPrice;
    public String groupHeaderPrice;
    public String groupDiscount;
    public String groupHeadDiscount;
    public Object couponVo;
    public String coupSid;
    public String coupContent;
    /**
     * Boxed Integer, so a missing count can stay null, as in the sample; unboxing it into an int
     * without a check throws NullPointerException.
     */
    public Integer groupPeopleNumber;
    public String memberPrice;
    public String memberDiscount;
    public String memberEconomizePrice;
    public String groupType;
    public String activityTagImage;
    /**
     * The boolean flags default to false when never set, the same as every sample value for them.
     */
    public boolean overseas;
    public Object activityEconomizePrice;
    public boolean stepPriceTag;
    public boolean received;
    public String limitBuyingState;
    /**
     * shareTypeCode is a primitive int, so an unset value and an explicit 0 both read as 0.
     */
    public int shareTypeCode;
    /**
     * These three tp fields are the ones named in the note after the sample; they are plain text
     * like the other prices, and their getters return null when unset.
     */
    public String tpEmployeePrice;
    public String tpEmployeeEconomizePrice;
    public String tpEmployeeDiscount;


    public String getTpEmployeePrice() {
        return tpEmployeePrice;
    }

    public void setTpEmployeePrice(String tpEmployeePrice) {
        this.tpEmployeePrice = tpEmployeePrice;
    }

    public String getTpEmployeeEconomizePrice() {
        return tpEmployeeEconomizePrice;
    }

    public void setTpEmployeeEconomizePrice(String tpEmployeeEconomizePrice) {
        this.tpEmployeeEconomizePrice = tpEmployeeEconomizePrice;
    }

    public String getTpEmployeeDiscount() {
        return tpEmployeeDiscount;
    }

    public void setTpEmployeeDiscount(String tpEmployeeDiscount) {
        this.tpEmployeeDiscount = tpEmployeeDiscount;
    }

    public Object getDiscount() {
        return discount;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    /**
     * Returns "" in place of null so callers can call string methods on the result;
     * setMainImagePath(null) still stores null, and reading the public field directly bypasses
     * this check.
     */
    public String getMainImagePath() {
        return mainImagePath == null ? "" : mainImagePath;
    }

    public void setMainImagePath(String mainImagePath) {
        this.mainImagePath = mainImagePath;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    public String getEmployeeEconomizePrice() {
        return employeeEconomizePrice;
    }

    public void setEmployeeEconomizePrice(String employeeEconomizePrice) {
        this.employeeEconomizePrice = employeeEconomizePrice;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getSellingDiscount() {
        return sellingDiscount;
    }

    public void setSellingDiscount(String sellingDiscount) {
        this.sellingDiscount = sellingDiscount;
    }

    public String getMarketSellingPrice() {
        return marketSellingPrice;
    }

    public void setMarketSellingPrice(String marketSellingPrice) {
        this.marketSellingPrice = marketSellingPrice;
    }

    public Object getEmployeeEarnPrice() {
        return employeeEarnPrice;
    }

    public void setEmployeeEarnPrice(Object employeeEarnPrice) {
        this.employeeEarnPrice = employeeEarnPrice;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Despite the name, the value comes back as an Object with no conversion to int, so a caller
     * that wants a number checks its type first.
     */
    public Object getIntSellingPrice() {
        return intSellingPrice;
    }

    public void setIntSellingPrice(Object intSellingPrice) {
        this.intSellingPrice = intSellingPrice;
    }

    public Object getGroupStyle() {
        return groupStyle;
    }

    public void setGroupStyle(Object groupStyle) {
        this.groupStyle = groupStyle;
    }

    public Object getCouponSid() {
        return couponSid;
    }

    public void setCouponSid(Object couponSid) {
        this.couponSid = couponSid;
    }

    public Object getLastShare() {
        return lastShare;
    }

    public void setLastShare(Object lastShare) {
        this.lastShare = lastShare;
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

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getGroupHeaderPrice() {
        return groupHeaderPrice;
    }

    public void setGroupHeaderPrice(String groupHeaderPrice) {
        this.groupHeaderPrice = groupHeaderPrice;
    }

    public String getGroupDiscount() {
        return groupDiscount;
    }

    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public String getGroupHeadDiscount() {
        return groupHeadDiscount;
    }

    public void setGroupHeadDiscount(String groupHeadDiscount) {
        this.groupHeadDiscount = groupHeadDiscount;
    }

    public Object getCouponVo() {
        return couponVo;
    }

    public void setCouponVo(Object couponVo) {
        this.couponVo = couponVo;
    }

    public String getCoupSid() {
        return coupSid;
    }

    public void setCoupSid(String coupSid) {
        this.coupSid = coupSid;
    }

    /**
     * This is one of five getters here that swap null for "", along with getMainImagePath,
     * getGroupType, getActivityTagImage and getLimitBuyingState; every other getter of a reference
     * field returns null as stored.
     */
    public String getCoupContent() {
        return coupContent == null ? "" : coupContent;
    }

    public void setCoupContent(String coupContent) {
        this.coupContent = coupContent;
    }

    public Integer getGroupPeopleNumber() {
        return groupPeopleNumber;
    }

    public void setGroupPeopleNumber(Integer groupPeopleNumber) {
        this.groupPeopleNumber = groupPeopleNumber;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public String getMemberEconomizePrice() {
        return memberEconomizePrice;
    }

    public void setMemberEconomizePrice(String memberEconomizePrice) {
        this.memberEconomizePrice = memberEconomizePrice;
    }

    /**
     * An unset groupType and an empty one both come back as "", so callers cannot tell them apart
     * through this getter.
     */
    public String getGroupType() {
        return groupType == null ? "" : groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * The sample shows null for activityTagImage, which this getter turns into "", so callers
     * check isEmpty() rather than null on its result.
     */
    public String getActivityTagImage() {
        return activityTagImage == null ? "" : activityTagImage;
    }

    public void setActivityTagImage(String activityTagImage) {
        this.activityTagImage = activityTagImage;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public Object getActivityEconomizePrice() {
        return activityEconomizePrice;
    }

    public void setActivityEconomizePrice(Object activityEconomizePrice) {
        this.activityEconomizePrice = activityEconomizePrice;
    }

    public boolean isStepPriceTag() {
        return stepPriceTag;
    }

    public void setStepPriceTag(boolean stepPriceTag) {
        this.stepPriceTag = stepPriceTag;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    /**
     * Like the other coalescing getters, an unset state reads as "" here, matching the empty
     * sample value.
     */
    public String getLimitBuyingState() {
        return limitBuyingState == null ? "" : limitBuyingState;
    }

    public void setLimitBuyingState(String limitBuyingState) {
        this.limitBuyingState = limitBuyingState;
    }

    public int getShareTypeCode() {
        return shareTypeCode;
    }

    public void setShareTypeCode(int shareTypeCode) {
        this.shareTypeCode = shareTypeCode;
    }
}
