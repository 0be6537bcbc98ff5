/*
 * Holds one row of the servant list as public fields with getters only, with no setters or checks.
 */
package com.pribenix.taipinghuihui.ui.mine.bean;

/**
 * One order of a servant (a customer the user serves) and the commission it brings.
 */
public class ServantBean {

    public String userName;
    public String title;
    public String attrName;
    public String imagePath;
    /**
     * skuQuantity, amount and commissionPending are strings. Any arithmetic needs the caller to
     * parse them and to handle null or non-numeric text.
     */
    public String skuQuantity;
    public String amount;
    public String orderTime;
    public String parentTypeName;
    public String commissionPending;
    public String virtualCoinAcquireType;

    public String getUserName() {
        return userName;
    }

    public String getTitle() {
        return title;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getSkuQuantity() {
        return skuQuantity;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getParentTypeName() {
        return parentTypeName;
    }

    public String getCommissionPending() {
        return commissionPending;
    }

    public String getVirtualCoinAcquireType() {
        return virtualCoinAcquireType;
    }

}
