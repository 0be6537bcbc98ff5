/*
 * Holds a coupon link type and value, a coupon record id, a count and a user name. getLinkValue,
 * getPromotionCouInfoSid and getUserName turn null into an empty string. getSubNum returns null as
 * it is, and linkType reads 0 when unset.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

public class CouponsInfo {
    public int linkType;
    public String linkValue;
    public String promotionCouGetSid;
    public String subNum;
    public String userName;

    public int getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue == null ? "" : linkValue;
    }

    /**
     * The accessor pair named PromotionCouInfoSid reads and writes the field promotionCouGetSid,
     * so bean-style mappers and direct field access see different names.
     */
    public String getPromotionCouInfoSid() {
        return promotionCouGetSid == null ? "" : promotionCouGetSid;
    }

    public String getSubNum() {
        return subNum;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setPromotionCouInfoSid(String promotionCouGetSid) {
        this.promotionCouGetSid = promotionCouGetSid;
    }

    public void setSubNum(String subNum) {
        this.subNum = subNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
