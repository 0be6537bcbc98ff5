/*
 * Plain data holder for one customer address record: the address text, two area identifiers, a
 * merged name, contact name and phone, a linked order id, created and updated times, and a voucher
 * image id and path. Every field is public and also has a getter and setter that read or write it
 * directly, with no checks, defaults or conversion, so a null or missing value passes through
 * unchanged.
 */
package com.pribenix.taipinghuihui.ui.guest.address;

public class CustomerAddressBean {

    public String address;
    /**
     * The area is held twice, as a number here and as text in areaSid; nothing in this class keeps
     * the two in step.
     */
    public int areaId;
    public String areaSid;
    /**
     * Times are kept as the raw text received; no parsing or time zone handling happens here.
     */
    public String createdTime;
    public String id;
    public String mergedName;
    public String name;
    /**
     * A primitive long, so an unset order id reads as 0 rather than null.
     */
    public long orderId;
    public String phone;
    public String updatedTime;
    public String voucherImgId;
    public String voucherImgPath;

    public String getAddress() {
        return address;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaSid() {
        return areaSid;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getId() {
        return id;
    }

    public String getMergedName() {
        return mergedName;
    }

    public String getName() {
        return name;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getVoucherImgId() {
        return voucherImgId;
    }

    public String getVoucherImgPath() {
        return voucherImgPath;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaSid(String areaSid) {
        this.areaSid = areaSid;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMergedName(String mergedName) {
        this.mergedName = mergedName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setVoucherImgId(String voucherImgId) {
        this.voucherImgId = voucherImgId;
    }

    public void setVoucherImgPath(String voucherImgPath) {
        this.voucherImgPath = voucherImgPath;
    }
}
