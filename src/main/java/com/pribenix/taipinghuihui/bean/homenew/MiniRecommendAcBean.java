/*
 * Holds one recommended-activity entry as a flat record of public fields, each paired with a
 * getter and setter and no logic beyond that. Most fields are typed Object, so any value assigned
 * is stored and returned unchanged, and a reader must check its runtime type before using it as a
 * number or as text. Six String getters turn a null field into an empty string. Every other
 * getter, including three String ones, returns the field as it is, null included. Primitive fields
 * read 0 or false until they are set.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class MiniRecommendAcBean {

    /**
     * Primitive int, so an instance whose id was never set reads 0, and that cannot be told apart
     * from an id explicitly set to 0.
     */
    public int id;
    /**
     * Typed Object rather than a concrete type: the setter accepts any value and the getter hands
     * back the same reference. A caller that casts the result must match whatever runtime type was
     * stored, or the cast throws ClassCastException.
     */
    public Object couponSid;
    public Object campaignSid;
    public Object campaignId;
    /**
     * One of nine String fields. Only itemSid, name, logoPath, institutionName, associateContent
     * and campaignInfoType get an empty-string default in their getters.
     */
    public String itemSid;
    public String name;
    /**
     * storeyId, inFreeCampaign and sort are ints and start at 0, whereas the Object fields start
     * at null.
     */
    public int storeyId;
    /**
     * This and the other price- and discount-named fields are kept as Object, so this class does
     * no arithmetic or formatting on them. A caller converting one, for example by parsing its
     * toString(), must first handle null, which is the value until the matching setter runs.
     */
    public Object intSellingPrice;
    public Object marketSellingPrice;
    public Object groupPeopleNumber;
    public Object limitBuyingState;
    public Object sellingPrice;
    public Object employeePrice;
    public Object memberPrice;
    public Object title;
    public String logoPath;
    public String institutionName;
    public Object maxCommissionPrice;
    public Object limitBuyingPrice;
    public Object limitBuyingDiscount;
    public Object groupPrice;
    public Object groupDiscount;
    public Object activityEconomizePrice;
    public Object groupHeaderPrice;
    public Object groupHeadDiscount;
    public Object sellingDiscount;
    public Object discount;
    public Object mainImagePath;
    public Object visibleCode;
    public Object couponVo;
    public Object groupType;
    public Object lastShare;
    public Object overseas;
    public Object campaignName;
    public String campaignCopywrite;
    public Object couSerialNum;
    /**
     * Starts as false until setReceived(true) is called; its getter follows the boolean is-prefix,
     * isReceived.
     */
    public boolean received;
    public Object coupSid;
    public Object spuSid;
    public String associateContent;
    public String detailTypeEnum;
    public String typeEnum;
    public String campaignInfoType;
    public Object coupContent;
    public Object employeeDiscount;
    public Object employeeEarnPrice;
    public Object employeeEconomizePrice;
    public Object groupStyle;
    /**
     * Stored as int rather than boolean, so any int value is kept; nothing here limits it to 0 or
     * 1.
     */
    public int inFreeCampaign;
    public Object memberDiscount;
    public Object memberEconomizePrice;
    public Object shareTypeCode;
    public int sort;
    public Object stewardCampaignId;
    public Object stewardCampaignSid;
    public Object tpEmployeeDiscount;
    public Object tpEmployeeEconomizePrice;
    public Object tpEmployeePrice;

    public int getId() {
        return id;
    }

    public Object getCouponSid() {
        return couponSid;
    }

    public Object getCampaignSid() {
        return campaignSid;
    }

    public Object getCampaignId() {
        return campaignId;
    }

    public String getItemSid() {
        // A null itemSid comes back as "", so length() or equals() can be called on the result
        // directly. Reading the public field itself still gives null.
        return itemSid == null ? "" : itemSid;
    }

    public String getName() {
        // Same null-to-empty rule as getItemSid: after setName(null), getName() returns "" while
        // the field holds null.
        return name == null ? "" : name ;
    }

    public int getStoreyId() {
        return storeyId;
    }

    public Object getIntSellingPrice() {
        return intSellingPrice;
    }

    public Object getMarketSellingPrice() {
        return marketSellingPrice;
    }

    public Object getGroupPeopleNumber() {
        return groupPeopleNumber;
    }

    public Object getLimitBuyingState() {
        return limitBuyingState;
    }

    public Object getSellingPrice() {
        return sellingPrice;
    }

    public Object getEmployeePrice() {
        return employeePrice;
    }

    public Object getMemberPrice() {
        return memberPrice;
    }

    public Object getTitle() {
        return title;
    }

    public String getLogoPath() {
        // Returns "" when logoPath is null, so a caller building a path or URL from it gets an
        // empty string instead of a NullPointerException.
        return logoPath == null ?"":logoPath;
    }

    public String getInstitutionName() {
        // Null is mapped to "", which keeps getInstitutionName usable for direct string
        // concatenation.
        return institutionName == null ? "" : institutionName;
    }

    public Object getMaxCommissionPrice() {
        return maxCommissionPrice;
    }

    public Object getLimitBuyingPrice() {
        return limitBuyingPrice;
    }

    public Object getLimitBuyingDiscount() {
        return limitBuyingDiscount;
    }

    public Object getGroupPrice() {
        return groupPrice;
    }

    public Object getGroupDiscount() {
        return groupDiscount;
    }

    public Object getActivityEconomizePrice() {
        return activityEconomizePrice;
    }

    public Object getGroupHeaderPrice() {
        return groupHeaderPrice;
    }

    public Object getGroupHeadDiscount() {
        return groupHeadDiscount;
    }

    public Object getSellingDiscount() {
        return sellingDiscount;
    }

    public Object getDiscount() {
        return discount;
    }

    public Object getMainImagePath() {
        return mainImagePath;
    }

    public Object getVisibleCode() {
        return visibleCode;
    }

    public Object getCouponVo() {
        return couponVo;
    }

    public Object getGroupType() {
        return groupType;
    }

    public Object getLastShare() {
        return lastShare;
    }

    public Object getOverseas() {
        return overseas;
    }

    public Object getCampaignName() {
        return campaignName;
    }

    public String getCampaignCopywrite() {
        // Unlike getName or getItemSid, this getter has no null check. An unset campaignCopywrite
        // comes back as null, and a caller needs its own check before calling methods on it.
        return campaignCopywrite;
    }

    public Object getCouSerialNum() {
        return couSerialNum;
    }

    public boolean isReceived() {
        return received;
    }

    public Object getCoupSid() {
        return coupSid;
    }

    public Object getSpuSid() {
        return spuSid;
    }

    public String getAssociateContent() {
        // Null is mapped to "", the same rule used by the other five defaulted String getters.
        return associateContent == null ? "" : associateContent;
    }

    public String getDetailTypeEnum() {
        // Despite the name, this is a plain String with no null default and no check against a
        // fixed set of values. Any string, or null, passes through unchanged.
        return detailTypeEnum;
    }

    public String getTypeEnum() {
        // Same as getDetailTypeEnum: the raw field is returned, so null is possible.
        return typeEnum;
    }

    public String getCampaignInfoType() {
        // Returns "" for a null campaignInfoType. Comparing the result with equals on a constant
        // therefore yields false instead of throwing.
        return campaignInfoType == null ? "" : campaignInfoType;
    }

    public Object getCoupContent() {
        return coupContent;
    }

    public Object getEmployeeDiscount() {
        return employeeDiscount;
    }

    public Object getEmployeeEarnPrice() {
        return employeeEarnPrice;
    }

    public Object getEmployeeEconomizePrice() {
        return employeeEconomizePrice;
    }

    public Object getGroupStyle() {
        return groupStyle;
    }

    public int getInFreeCampaign() {
        // Returns the stored int as is; an instance that was never set reads 0.
        return inFreeCampaign;
    }

    public Object getMemberDiscount() {
        return memberDiscount;
    }

    public Object getMemberEconomizePrice() {
        return memberEconomizePrice;
    }

    public Object getShareTypeCode() {
        return shareTypeCode;
    }

    public int getSort() {
        // An int with no default other than 0. Several entries left unset would all share sort 0,
        // and this class does not break such ties.
        return sort;
    }

    public Object getStewardCampaignId() {
        return stewardCampaignId;
    }

    public Object getStewardCampaignSid() {
        return stewardCampaignSid;
    }

    public Object getTpEmployeeDiscount() {
        return tpEmployeeDiscount;
    }

    public Object getTpEmployeeEconomizePrice() {
        return tpEmployeeEconomizePrice;
    }

    public Object getTpEmployeePrice() {
        return tpEmployeePrice;
    }

    public void setId(int id) {
        // Setters do no validation or conversion. Each one replaces its field with the argument,
        // and for reference fields that includes null.
        this.id = id;
    }

    public void setCouponSid(Object couponSid) {
        this.couponSid = couponSid;
    }

    public void setCampaignSid(Object campaignSid) {
        this.campaignSid = campaignSid;
    }

    public void setCampaignId(Object campaignId) {
        this.campaignId = campaignId;
    }

    public void setItemSid(String itemSid) {
        // Null is accepted and stored; getItemSid then reports "" while the public field holds
        // null.
        this.itemSid = itemSid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStoreyId(int storeyId) {
        this.storeyId = storeyId;
    }

    public void setIntSellingPrice(Object intSellingPrice) {
        this.intSellingPrice = intSellingPrice;
    }

    public void setMarketSellingPrice(Object marketSellingPrice) {
        this.marketSellingPrice = marketSellingPrice;
    }

    public void setGroupPeopleNumber(Object groupPeopleNumber) {
        this.groupPeopleNumber = groupPeopleNumber;
    }

    public void setLimitBuyingState(Object limitBuyingState) {
        this.limitBuyingState = limitBuyingState;
    }

    public void setSellingPrice(Object sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setEmployeePrice(Object employeePrice) {
        this.employeePrice = employeePrice;
    }

    public void setMemberPrice(Object memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public void setMaxCommissionPrice(Object maxCommissionPrice) {
        this.maxCommissionPrice = maxCommissionPrice;
    }

    public void setLimitBuyingPrice(Object limitBuyingPrice) {
        this.limitBuyingPrice = limitBuyingPrice;
    }

    public void setLimitBuyingDiscount(Object limitBuyingDiscount) {
        this.limitBuyingDiscount = limitBuyingDiscount;
    }

    public void setGroupPrice(Object groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setGroupDiscount(Object groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public void setActivityEconomizePrice(Object activityEconomizePrice) {
        this.activityEconomizePrice = activityEconomizePrice;
    }

    public void setGroupHeaderPrice(Object groupHeaderPrice) {
        this.groupHeaderPrice = groupHeaderPrice;
    }

    public void setGroupHeadDiscount(Object groupHeadDiscount) {
        this.groupHeadDiscount = groupHeadDiscount;
    }

    public void setSellingDiscount(Object sellingDiscount) {
        this.sellingDiscount = sellingDiscount;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public void setMainImagePath(Object mainImagePath) {
        this.mainImagePath = mainImagePath;
    }

    public void setVisibleCode(Object visibleCode) {
        this.visibleCode = visibleCode;
    }

    public void setCouponVo(Object couponVo) {
        this.couponVo = couponVo;
    }

    public void setGroupType(Object groupType) {
        this.groupType = groupType;
    }

    public void setLastShare(Object lastShare) {
        this.lastShare = lastShare;
    }

    public void setOverseas(Object overseas) {
        this.overseas = overseas;
    }

    public void setCampaignName(Object campaignName) {
        this.campaignName = campaignName;
    }

    public void setCampaignCopywrite(String campaignCopywrite) {
        this.campaignCopywrite = campaignCopywrite;
    }

    public void setCouSerialNum(Object couSerialNum) {
        this.couSerialNum = couSerialNum;
    }

    public void setReceived(boolean received) {
        // Sets the flag that isReceived returns; passing false resets an entry back to its initial
        // state.
        this.received = received;
    }

    public void setCoupSid(Object coupSid) {
        this.coupSid = coupSid;
    }

    public void setSpuSid(Object spuSid) {
        this.spuSid = spuSid;
    }

    public void setAssociateContent(String associateContent) {
        this.associateContent = associateContent;
    }

    public void setDetailTypeEnum(String detailTypeEnum) {
        this.detailTypeEnum = detailTypeEnum;
    }

    public void setTypeEnum(String typeEnum) {
        this.typeEnum = typeEnum;
    }

    public void setCampaignInfoType(String campaignInfoType) {
        this.campaignInfoType = campaignInfoType;
    }

    public void setCoupContent(Object coupContent) {
        this.coupContent = coupContent;
    }

    public void setEmployeeDiscount(Object employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    public void setEmployeeEarnPrice(Object employeeEarnPrice) {
        this.employeeEarnPrice = employeeEarnPrice;
    }

    public void setEmployeeEconomizePrice(Object employeeEconomizePrice) {
        this.employeeEconomizePrice = employeeEconomizePrice;
    }

    public void setGroupStyle(Object groupStyle) {
        this.groupStyle = groupStyle;
    }

    public void setInFreeCampaign(int inFreeCampaign) {
        // Any int is stored unchanged, including negative values.
        this.inFreeCampaign = inFreeCampaign;
    }

    public void setMemberDiscount(Object memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public void setMemberEconomizePrice(Object memberEconomizePrice) {
        this.memberEconomizePrice = memberEconomizePrice;
    }

    public void setShareTypeCode(Object shareTypeCode) {
        this.shareTypeCode = shareTypeCode;
    }

    public void setSort(int sort) {
        // No bounds or uniqueness check: duplicates and negative values are kept exactly as given.
        this.sort = sort;
    }

    public void setStewardCampaignId(Object stewardCampaignId) {
        this.stewardCampaignId = stewardCampaignId;
    }

    public void setStewardCampaignSid(Object stewardCampaignSid) {
        this.stewardCampaignSid = stewardCampaignSid;
    }

    public void setTpEmployeeDiscount(Object tpEmployeeDiscount) {
        this.tpEmployeeDiscount = tpEmployeeDiscount;
    }

    public void setTpEmployeeEconomizePrice(Object tpEmployeeEconomizePrice) {
        this.tpEmployeeEconomizePrice = tpEmployeeEconomizePrice;
    }

    public void setTpEmployeePrice(Object tpEmployeePrice) {
        // Last setter. Like the others, it is the only way apart from direct field access to
        // change tpEmployeePrice, and both routes write the same public field.
        this.tpEmployeePrice = tpEmployeePrice;
    }
}
