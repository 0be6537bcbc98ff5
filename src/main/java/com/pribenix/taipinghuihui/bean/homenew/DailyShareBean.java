/*
 * Product share entry with four price strings, product ids, an image, a title, a share count and a
 * visible code. Each String getter returns "" for null, and each setter stores its value as given.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class DailyShareBean {

    /**
     * Prices are Strings, so arithmetic or comparison needs parsing by the caller. An unset price
     * reads as "" through its getter, and Double.parseDouble("") throws NumberFormatException.
     */
    public String activityPrice;
    public String itemType;
    public String memberPrice;
    public String rolePrice;
    public String salePrice;
    public int shareCount;
    /**
     * spuId and spuSid are separate fields with separate accessors; nothing here keeps them in
     * step.
     */
    public String spuId;
    public String spuImage;
    public String spuSid;
    public String spuTitle;
    /**
     * An int that reads 0 until set; this class does not interpret its values.
     */
    public int visibleCode;

    public String getActivityPrice() {
        return activityPrice == null ? "" : activityPrice;
    }

    public String getItemType() {
        return itemType == null ? "" : itemType;
    }

    public String getMemberPrice() {
        return memberPrice == null ? "" : memberPrice;
    }

    public String getRolePrice() {
        return rolePrice == null ? "" : rolePrice;
    }

    public String getSalePrice() {
        return salePrice == null ? "" : salePrice;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSpuId() {
        return spuId == null ? "" : spuId;
    }

    public String getSpuImage() {
        return spuImage == null ? "" : spuImage;
    }

    public String getSpuSid() {
        return spuSid == null ? "" : spuSid;
    }

    public String getSpuTitle() {
        return spuTitle == null ? "" : spuTitle;
    }

    public int getVisibleCode() {
        return visibleCode;
    }

    /**
     * Passing null is allowed; getActivityPrice then returns "" again.
     */
    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setRolePrice(String rolePrice) {
        this.rolePrice = rolePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setSpuImage(String spuImage) {
        this.spuImage = spuImage;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public void setVisibleCode(int visibleCode) {
        this.visibleCode = visibleCode;
    }
}
