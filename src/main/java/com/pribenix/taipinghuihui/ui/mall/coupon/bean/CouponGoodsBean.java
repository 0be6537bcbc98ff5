/*
 * Plain holder for one product row with prices, stock, an image path, an id, a title and an
 * overseas flag. It is not Parcelable and has no logic beyond its getters and setters.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.bean;

public class CouponGoodsBean {

    /**
     * Prices and the discount are kept as strings, so no rounding or arithmetic happens here. Any
     * calculation must parse them first and handle null or non-numeric text.
     */
    public String employeeDiscount;
    public String employeeEarnPrice;
    public String employeeEconomizePrice;
    public String employeePrice;
    /**
     * A boxed Integer, so a missing stock count stays null and is distinct from 0.
     * getInventoryCount returns it boxed, and unboxing a null throws.
     */
    public Integer inventoryCount;
    public String mainImagePath;
    public String sellingPrice;
    public String sid;
    public String title;
    /**
     * Defaults to 2, not the 1 used by CouponGoodsBaseBean, so the two classes can be told apart
     * by this value unless setItemType overrides it.
     */
    public int itemType = 2;
    public boolean overseas;

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public String getEmployeeEarnPrice() {
        return employeeEarnPrice;
    }

    public String getEmployeeEconomizePrice() {
        return employeeEconomizePrice;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public Integer getInventoryCount() {
        return inventoryCount;
    }

    public int getItemType() {
        return itemType;
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    public void setEmployeeEarnPrice(String employeeEarnPrice) {
        this.employeeEarnPrice = employeeEarnPrice;
    }

    public void setEmployeeEconomizePrice(String employeeEconomizePrice) {
        this.employeeEconomizePrice = employeeEconomizePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public void setInventoryCount(Integer inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMainImagePath(String mainImagePath) {
        this.mainImagePath = mainImagePath;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
