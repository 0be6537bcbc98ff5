/*
 * Holds one rights or offer entry as plain data: a product with its selling, market, member,
 * employee, group-buy and limited-time prices, plus coupon details such as sid, title, logo and
 * whether it was received. Each String getter turns a null field into an empty string, so text can
 * be filled straight from the getters. The int and boolean getters return the field as is, which
 * is 0 or false when it was never set. All fields are also public, and reading them directly skips
 * the null-to-empty step. Prices and discounts are kept as strings, so nothing in this class
 * parses, compares or computes them.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class RightsBean {
    /**
     * Stays 0 when the source never sets it, and a caller cannot tell that apart from a real id of
     * 0.
     */
    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String activityEconomizePrice;

    public String getActivityEconomizePrice() {
        // A null field becomes an empty string here. For example, an unset value comes back as "",
        // so a caller can test isEmpty() without first checking for null.
        return activityEconomizePrice == null ? "" : activityEconomizePrice;
    }

    public void setActivityEconomizePrice(String activityEconomizePrice) {
        this.activityEconomizePrice = activityEconomizePrice;
    }

    /**
     * 优惠券的Sid
     */
    public String couponSid;
    /**
     * 卡券内容
     */
    public String couponVo;
    /**
     * 权益详情类型
     */
    public String detailTypeEnum;
    /**
     * 优惠折扣
     */
    public String discount;
    /**
     * 员工价
     */
    public String employeePrice;
    /**
     * Text field; getEmployeeDiscount returns "" in place of null.
     */
    public String employeeDiscount;
    /**
     * Defaults to false, so an entry whose source never sets it reads as not overseas.
     */
    public boolean overseas;

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    /**
     * Read through getEmployeeEconomizePrice, which maps null to "".
     */
    public String employeeEconomizePrice;
    /**
     * Read through getSellingDiscount, which maps null to "".
     */
    public String sellingDiscount;

    /**
     * Boolean flag that stays false unless it is explicitly set.
     */
    public boolean stepPriceTag;

    public boolean isStepPriceTag() {
        return stepPriceTag;
    }

    public void setStepPriceTag(boolean stepPriceTag) {
        this.stepPriceTag = stepPriceTag;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount == null ? "" : employeeDiscount;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    /**
     * Held as a String despite its name, so a caller must parse it before doing any arithmetic;
     * the getter returns "" when it is null.
     */
    public String intSellingPrice;

    public String getIntSellingPrice() {
        return intSellingPrice == null ? "" : intSellingPrice;
    }

    public void setIntSellingPrice(String intSellingPrice) {
        this.intSellingPrice = intSellingPrice;
    }

    /**
     * 关联商品的Sid
     */
    public String spuSid;
    /**
     * 关联商品的Sid
     */
    public String itemSid;
    /**
     * A text field that is separate from the int groupType. Setting one of them leaves the other
     * unchanged.
     */
    public String groupStyle;
    public String couSerialNum;
    /**
     * 判断是否领取
     */
    public boolean received;
    /**
     * Compared as text. Because getTypeEnum never returns null, getTypeEnum().equals(x) cannot
     * throw a NullPointerException.
     */
    public String typeEnum;
    public String coupContent;
    /**
     * 优惠权益解释
     */
    public String associateContent;
    /**
     * A field separate from couponSid, with its own getter and setter. Writing to one never
     * updates the other.
     */
    public String coupSid;
    /**
     * 限时商品状态
     */
    public String limitBuyingState;

    /**
     * Declared before its field, which Java allows. A null limitBuyingPrice comes back as "".
     */
    public String getLimitBuyingPrice() {
        return limitBuyingPrice == null ? "" : limitBuyingPrice;
    }

    /**
     * 限时购买专享价
     */
    public String limitBuyingPrice;

    public void setLimitBuyingPrice(String limitBuyingPrice) {
        this.limitBuyingPrice = limitBuyingPrice;
    }

    public String getCoupSid() {
        return coupSid == null ? "" : coupSid;
    }

    public void setCoupSid(String coupSid) {
        this.coupSid = coupSid;
    }

    public String getAssociateContent() {
        return associateContent == null ? "" : associateContent;
    }

    public void setAssociateContent(String associateContent) {
        this.associateContent = associateContent;
    }

    /**
     * 商品信息
     */
    public String marketSellingPrice;
    /**
     * Raw selling price text. Read it through getSellingPrice to receive "" in place of null.
     */
    public String sellingPrice;
    public String mainImagePath;

    public String getMarketSellingPrice() {
        return marketSellingPrice == null ? "" : marketSellingPrice;
    }

    public void setMarketSellingPrice(String marketSellingPrice) {
        this.marketSellingPrice = marketSellingPrice;
    }

    public String getSellingPrice() {
        return sellingPrice == null ? "" : sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getMainImagePath() {
        return mainImagePath == null ? "" : mainImagePath;
    }

    public void setMainImagePath(String mainImagePath) {
        this.mainImagePath = mainImagePath;
    }

    public String getSpuSid() {
        return spuSid == null ? "" : spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public String getItemSid() {
        return itemSid == null ? "" : itemSid;
    }

    public void setItemSid(String itemSid) {
        this.itemSid = itemSid;
    }


    public String getGroupStyle() {
        return groupStyle == null ? "" : groupStyle;
    }

    public void setGroupStyle(String groupStyle) {
        this.groupStyle = groupStyle;
    }

    /**
     * Returns the raw int, so an entry with no group type reads as 0.
     */
    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int groupType;

    public String getTitle() {
        // title and name are independent fields. Each getter maps only its own null to "".
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCouponSid() {
        return couponSid == null ? "" : couponSid;
    }

    public void setCouponSid(String couponSid) {
        this.couponSid = couponSid;
    }

    /**
     * 优惠券名称
     */
    public String title;
    /**
     * 优惠券名称
     */
    public String name;

    public String getLogoPath() {
        return logoPath == null ? "" : logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    /**
     * 优惠券logo
     */
    public String logoPath;

    public String getCouponVo() {
        return couponVo == null ? "" : couponVo;
    }

    public void setCouponVo(String couponVo) {
        this.couponVo = couponVo;
    }


    public String getGroupHeaderPrice() {
        return groupHeaderPrice == null ? "" : groupHeaderPrice;
    }

    public void setGroupHeaderPrice(String groupHeaderPrice) {
        this.groupHeaderPrice = groupHeaderPrice;
    }

    /**
     * 团长价格
     */
    public String groupHeaderPrice;

    public String getDetailTypeEnum() {
        return detailTypeEnum == null ? "" : detailTypeEnum;
    }

    public void setDetailTypeEnum(String detailTypeEnum) {
        this.detailTypeEnum = detailTypeEnum;
    }

    public String getGroupDiscount() {
        return groupDiscount == null ? "" : groupDiscount;
    }

    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    /**
     * 拼团折扣
     */
    public String groupDiscount;


    public String getCouSerialNum() {
        return couSerialNum == null ? "" : couSerialNum;
    }

    public void setCouSerialNum(String couSerialNum) {
        this.couSerialNum = couSerialNum;
    }


    public String getLimitBuyingDiscount() {
        return limitBuyingDiscount == null ? "" : limitBuyingDiscount;
    }

    public void setLimitBuyingDiscount(String limitBuyingDiscount) {
        this.limitBuyingDiscount = limitBuyingDiscount;
    }

    public String limitBuyingDiscount;

    /**
     * Reports only the last value stored. After a coupon is claimed, the flag changes only when
     * setReceived(true) is called.
     */
    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public String getTypeEnum() {
        return typeEnum == null ? "" : typeEnum;
    }

    public void setTypeEnum(String typeEnum) {
        this.typeEnum = typeEnum;
    }


    public String getGroupPrice() {
        return groupPrice == null ? "" : groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    /**
     * 拼团价格
     */
    public String groupPrice;

    public String getCoupContent() {
        return coupContent == null ? "" : coupContent;
    }

    public void setCoupContent(String coupContent) {
        this.coupContent = coupContent;
    }

    /**
     * Returns 0 when the group size was never set.
     */
    public int getGroupPeopleNumber() {
        return groupPeopleNumber;
    }

    public void setGroupPeopleNumber(int groupPeopleNumber) {
        this.groupPeopleNumber = groupPeopleNumber;
    }

    /**
     * 拼团人数
     */
    public int groupPeopleNumber;

    /**
     * Text value; null is returned as "".
     */
    public String getTpEmployeeDiscount() {
        return tpEmployeeDiscount == null ? "" : tpEmployeeDiscount;
    }

    public void setTpEmployeeDiscount(String tpEmployeeDiscount) {
        this.tpEmployeeDiscount = tpEmployeeDiscount;
    }

    /**
     * tp员工折扣
     */
    public String tpEmployeeDiscount;

    public String getTpEmployeeEconomizePrice() {
        return tpEmployeeEconomizePrice == null ? "" : tpEmployeeEconomizePrice;
    }

    public void setTpEmployeeEconomizePrice(String tpEmployeeEconomizePrice) {
        this.tpEmployeeEconomizePrice = tpEmployeeEconomizePrice;
    }

    public String tpEmployeeEconomizePrice;

    public String getTpEmployeePrice() {
        return tpEmployeePrice == null ? "" : tpEmployeePrice;
    }

    public void setTpEmployeePrice(String tpEmployeePrice) {
        this.tpEmployeePrice = tpEmployeePrice;
    }

    /**
     * tp员工价
     */
    public String tpEmployeePrice;

    public String getMemberDiscount() {
        return memberDiscount == null ? "" : memberDiscount;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    /**
     * 会员折扣
     */
    public String memberDiscount;

    public String getEmployeeEarnPrice() {
        return employeeEarnPrice == null ? "" : employeeEarnPrice;
    }

    public void setEmployeeEarnPrice(String employeeEarnPrice) {
        this.employeeEarnPrice = employeeEarnPrice;
    }

    /**
     * Public field whose getter above maps null to "".
     */
    public String employeeEarnPrice;

    public String getEmployeeEconomizePrice() {
        return employeeEconomizePrice == null ? "" : employeeEconomizePrice;
    }

    public void setEmployeeEconomizePrice(String employeeEconomizePrice) {
        this.employeeEconomizePrice = employeeEconomizePrice;
    }

    /**
     * 员工价
     */
    public String getEmployeePrice() {
        return employeePrice == null ? "" : employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String getDiscount() {
        return discount == null ? "" : discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getMemberEconomizePrice() {
        return memberEconomizePrice == null ? "" : memberEconomizePrice;
    }

    public void setMemberEconomizePrice(String memberEconomizePrice) {
        this.memberEconomizePrice = memberEconomizePrice;
    }

    public String memberEconomizePrice;

    public String getMemberPrice() {
        return memberPrice == null ? "" : memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    /**
     * 会员价格
     */
    public String memberPrice;

    public String getSellingDiscount() {
        return sellingDiscount == null ? "" : sellingDiscount;
    }

    public void setSellingDiscount(String sellingDiscount) {
        this.sellingDiscount = sellingDiscount;
    }

    /**
     * Raw int code that is 0 when unset; nothing in this class restricts its range.
     */
    public int getShareTypeCode() {
        return shareTypeCode;
    }

    public void setShareTypeCode(int shareTypeCode) {
        this.shareTypeCode = shareTypeCode;
    }

    public int shareTypeCode;

    public String getLimitBuyingState() {
        return limitBuyingState == null ? "" : limitBuyingState;
    }

    public void setLimitBuyingState(String limitBuyingState) {
        this.limitBuyingState = limitBuyingState;
    }

    /**
     * RightsListBean also has a storeyId field. Nothing here links the two values, so a caller
     * must keep them in step.
     */
    public int getStoreyId() {
        return storeyId;
    }

    public void setStoreyId(int storeyId) {
        this.storeyId = storeyId;
    }

    /**
     * 楼层
     */
    public int storeyId;

    /**
     * Default 0, so entries that never receive a sort value all share the same key.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int sort;

    public String getGroupHeadDiscount() {
        return groupHeadDiscount == null ? "" : groupHeadDiscount;
    }

    public void setGroupHeadDiscount(String groupHeadDiscount) {
        this.groupHeadDiscount = groupHeadDiscount;
    }

    /**
     * 团长折扣
     */
    public String groupHeadDiscount;

}
