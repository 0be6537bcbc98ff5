/*
 * Holds one group-buying product for the mall: prices and discounts as strings, product id, name
 * and image, group size, sales and remind counters, and times. Numeric fields are boxed Integer
 * and Long, so they can be null. Only getSpuSid guards against null, while the int-returning
 * getIsRemind and getGroupNumber unbox and throw NullPointerException when their field is null.
 * Two setter names, setGroupNumber and setGroupSalesNumber, write the same field.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.entity;

public class MallGroupBean {
    /**
     * overseas              是否海淘
     * memberPrice           会员价
     * sellPrice             原价
     * groupDiscount         打折
     * groupPeopleNumber     拼单人数
     * spuImg                商品图片
     * spuName               拼单商品名称
     * groupPrice            拼单优惠价格
     * employeePrice         店员价格
     * activityTagImage      图标
     */

    public boolean overseas;
    public String memberPrice;
    public String sellPrice;
    public String groupDiscount;
    public Integer groupPeopleNumber;
    /**
     * groupHeadDiscount and groupHeaderPrice are separate from groupDiscount and groupPrice;
     * nothing here chooses between them, which is left to the code that reads this bean.
     */
    public String groupHeadDiscount;
    public String spuImg;
    public String spuSid;
    public String spuName;
    public String groupPrice;
    public String employeePrice;
    public Long groupCountDownOpen;        //团购开始时间
    public Long nowTime;                //当前时间
    public Integer isRemind;               //是否提醒
    public Integer groupSalesNumber;       //参团人数
    /**
     * Boxed Long with no default, so getOpenTime returns null until it is set; no code here
     * compares it with nowTime or groupCountDownOpen.
     */
    public Long openTime;
    public String groupStyle;
    public String groupHeaderPrice;
    public String activityTagImage;
    public String coupContent;

    public String getActivityTagImage() {
        return activityTagImage;
    }

    public void setActivityTagImage(String activityTagImage) {
        this.activityTagImage = activityTagImage;
    }

    public String getGroupHeadDiscount() {
        return groupHeadDiscount;
    }

    public void setGroupHeadDiscount(String groupHeadDiscount) {
        this.groupHeadDiscount = groupHeadDiscount;
    }

    public String getGroupHeaderPrice() {
        return groupHeaderPrice;
    }

    public void setGroupHeaderPrice(String groupHeaderPrice) {
        this.groupHeaderPrice = groupHeaderPrice;
    }

    public String getCoupContent() {
        return coupContent;
    }

    public void setCoupContent(String coupContent) {
        this.coupContent = coupContent;
    }

    public String getGroupStyle() {
        return groupStyle;
    }

    public void setGroupStyle(String groupStyle) {
        this.groupStyle = groupStyle;
    }

    public Long getNowTime() {
        return nowTime;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    public String getSpuSid() {
        // Returns an empty string in place of null, so callers can use string methods on the
        // result without a check; the field itself can still be null.
        return spuSid == null ? "" : spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public Long getGroupCountDownOpen() {
        return groupCountDownOpen;
    }

    public void setGroupCountDownOpen(Long groupCountDownOpen) {
        this.groupCountDownOpen = groupCountDownOpen;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    /**
     * Both overloads write the same field. A literal int picks the int version and is boxed, while
     * a null argument can only bind to the Integer version and clears the value.
     */
    public void setIsRemind(Integer isRemind) {
        this.isRemind = isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    /**
     * Both setGroupNumber overloads write groupSalesNumber, the same field that
     * setGroupSalesNumber and getGroupSalesNumber use.
     */
    public void setGroupNumber(Integer groupSalesNumber) {
        this.groupSalesNumber = groupSalesNumber;
    }

    public void setGroupNumber(int groupSalesNumber) {
        this.groupSalesNumber = groupSalesNumber;
    }

    public Integer getGroupSalesNumber() {
        return groupSalesNumber;
    }

    public void setGroupSalesNumber(Integer groupSalesNumber) {
        this.groupSalesNumber = groupSalesNumber;
    }

    public int getIsRemind() {
        // Auto-unboxing returns the int inside isRemind, so if it was never set, or was set to
        // null, this throws NullPointerException rather than returning 0.
        return isRemind;
    }

    public int getGroupNumber() {
        // Same unboxing as getIsRemind but on groupSalesNumber; getGroupSalesNumber returns the
        // boxed value instead and may give null.
        return groupSalesNumber;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getGroupDiscount() {
        return groupDiscount;
    }

    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public Integer getGroupPeopleNumber() {
        return groupPeopleNumber;
    }

    public void setGroupPeopleNumber(Integer groupPeopleNumber) {
        this.groupPeopleNumber = groupPeopleNumber;
    }

    public String getSpuImg() {
        return spuImg;
    }

    public void setSpuImg(String spuImg) {
        this.spuImg = spuImg;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public Long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }
}
