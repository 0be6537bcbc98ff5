/*
 * Describes one cart item change, built in a single step by its eleven-argument constructor and
 * then adjusted through setters. employeePrice, imagePath and sellingPrice are not constructor
 * arguments, so they stay null until their setters run. The price-step list is kept by reference,
 * so this bean and the caller's list share contents.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart;

import java.util.List;

public class ShoppingChangeBean {
    public String sid;

    public String getEmployeePrice() {
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String employeePrice;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String imagePath;
    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public String getSkuSid() {
        return skuSid;
    }

    public void setSkuSid(String skuSid) {
        this.skuSid = skuSid;
    }

    public String getAttrCode() {
        return attrCode;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String spuSid;
    public String skuSid;
    public String attrCode;
    public String sellingPrice;
    public String groupSid;
    public int version;
    public int number;
    public boolean checked;
    public String purchaseType;
    /**
     * Has no getter or setter, unlike most fields here; only the constructor or a direct write to
     * the public field sets it.
     */
    public boolean isPurchasePriceStep;
    /**
     * The constructor assigns the caller's list directly, without copying it, so later changes to
     * that list show up here; a null argument is stored as given.
     */
    public List<ShoppingCartBean.SkuPurchaseVO> skuPurchasePriceSteps;

    /**
     * The parameter order differs from the field order: groupSid comes before attrCode, and
     * version before number. Swapping either pair of same-typed arguments still compiles but
     * stores the values in the wrong fields.
     */
    public ShoppingChangeBean(String sid, String spuSid, String skuSid, String groupSid, String attrCode, int version, int number, boolean checked, String purchaseType, boolean isPurchasePriceStep, List<ShoppingCartBean.SkuPurchaseVO> skuPurchasePriceSteps) {
        this.sid = sid;
        this.spuSid = spuSid;
        this.skuSid = skuSid;
        this.groupSid = groupSid;
        this.attrCode = attrCode;
        this.version = version;
        this.number = number;
        this.checked = checked;
        this.purchaseType = purchaseType;
        this.isPurchasePriceStep = isPurchasePriceStep;
        this.skuPurchasePriceSteps = skuPurchasePriceSteps;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getGroupSid() {
        return groupSid;
    }

    public void setGroupSid(String groupSid) {
        this.groupSid = groupSid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
