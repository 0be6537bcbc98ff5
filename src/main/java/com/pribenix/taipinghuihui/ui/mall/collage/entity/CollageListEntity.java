/*
 * Holds one group-buying list row as a MultiItemEntity whose item type is fixed at construction.
 * It carries the product name, image and id, several price strings, group size and booking counts,
 * remind and sales counters, and a countdown value. Most fields are public and also have getters
 * and setters, so code may read or write them either way. A few accessors use names other than
 * their fields, and nowTime has no accessor at all. Nothing is computed or checked here, and
 * values are stored as given.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.entity;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

public class CollageListEntity extends MultiItemEntity {

    public String code;
    public String spuName;
    public String spuImg;
    /**
     * All prices are kept as String exactly as received, so any arithmetic or formatting must
     * happen where they are shown, and a null here stays null through the getters.
     */
    public String groupPrice;
    public String memberPrice;
    public String employeePrice;
    public String tpEmployeePrice;
    /**
     * groupPeopleNumber and groupBooked are primitive ints, so a value that was never set reads as
     * 0 rather than null.
     */
    public int groupPeopleNumber;
    public int groupBooked;
    public String groupDiscount;
    public String spuSid;
    public String sellPrice;
    public boolean overseas;
    public String sellingPrice;
    public int wxPriceState;
    public String activityTagImage;
    public int isRemind;
    public int groupSalesNumber;

    public String getActivityTagImage() {
        return activityTagImage;
    }

    public void setActivityTagImage(String activityTagImage) {
        this.activityTagImage = activityTagImage;
    }

    public long getGroupCountDownOpen() {
        return groupCountDownOpen;
    }

    public void setGroupCountDownOpen(long groupCountDownOpen) {
        this.groupCountDownOpen = groupCountDownOpen;
    }

    /**
     * Declared below the accessors that use it. It is a primitive long and defaults to 0, while
     * nowTime beside it is a boxed Long that stays null until written directly, since no getter or
     * setter covers it.
     */
    public long groupCountDownOpen;
    public Long nowTime;

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public void setGroupSalesNumber(int groupSalesNumber) {
        this.groupSalesNumber = groupSalesNumber;
    }

    public int getGroupSalesNumber() {
        return groupSalesNumber;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String getTpEmployeePrice() {
        return tpEmployeePrice;
    }

    public void setTpEmployeePrice(String tpEmployeePrice) {
        this.tpEmployeePrice = tpEmployeePrice;
    }

    public int getWxPriceState() {
        return wxPriceState;
    }

    public void setWxPriceState(int wxPriceState) {
        this.wxPriceState = wxPriceState;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    /**
     * There is no no-argument constructor, so every instance must be created with the item type
     * that the MultiItemEntity superclass receives.
     */
    public CollageListEntity(int itemType) {
        super(itemType);
    }

    public String getGroupDiscount() {
        return groupDiscount;
    }

    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    /**
     * 商品主图路径
     */
    public String getMainImagePath() {
        // Reads spuImg, so setMainImagePath and direct writes to spuImg change the same value;
        // getTitle and setTitle likewise use spuName, and getSid and setSid use spuSid.
        return spuImg;
    }

    public String getTitle() {
        return spuName;
    }

    public String getSid() {
        return spuSid;
    }

    public void setSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public void setTitle(String spuName) {
        this.spuName = spuName;
    }

    public void setMainImagePath(String spuImg) {
        this.spuImg = spuImg;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getGroupPeopleNumber() {
        return groupPeopleNumber;
    }

    public void setGroupPeopleNumber(int groupPeopleNumber) {
        this.groupPeopleNumber = groupPeopleNumber;
    }

    public int getGroupBooked() {
        return groupBooked;
    }

    public void setGroupBooked(int groupBooked) {
        this.groupBooked = groupBooked;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
