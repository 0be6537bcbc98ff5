/*
 * Holds one shared product record: its sid, name and image, plus selling, employee, member and
 * activity prices and a counsel count and visibility code. Prices are kept as strings, and every
 * String getter maps null to "". The int getters return the raw field, so unset counts and codes
 * read as 0. Fields are public, and reading them directly bypasses the null handling.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class SharedRecordBean {
    /**
     * 售价
     */
    public String sellingPrice;
    /**
     * 图片路径
     */
    public String spuImage;
    public String spuName;

    /**
     * Product sid; getSpuSid returns "" when it is missing.
     */
    public String spuSid;
    /**
     * 员工价
     */
    public String employeePrice;
    /**
     * 会员价
     */
    public String memberPrice;
    /**
     * 活动价
     */
    public String activityPrice;
    /**
     * Raw int count that is 0 until it is set.
     */
    public int counselNum;

    public String getActivityPrice() {
        // A null activityPrice comes back as "". For example, a record without an activity price
        // gives getActivityPrice().isEmpty() == true.
        return activityPrice == null ? "" : activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getCounselNum() {
        return counselNum;
    }

    public void setCounselNum(int counselNum) {
        this.counselNum = counselNum;
    }

    /**
     * Returns the stored int without any check, so an unset record reports 0.
     */
    public int getVisibleCode() {
        return visibleCode;
    }

    public void setVisibleCode(int visibleCode) {
        this.visibleCode = visibleCode;
    }

    /**
     * 可见标识
     */
    public int visibleCode;

    public String getMemberPrice() {
        return memberPrice == null ? "" : memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getEmployeePrice() {
        return employeePrice == null ? "" : employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String getSpuSid() {
        return spuSid == null ? "" : spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public String getSpuName() {
        return spuName == null ? "" : spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getSellingPrice() {
        return sellingPrice == null ? "" : sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getSpuImage() {
        return spuImage == null ? "" : spuImage;
    }

    public void setSpuImage(String spuImage) {
        this.spuImage = spuImage;
    }
}
