/*
 * Holds four amounts and ids as strings: actual amount, inspire coupon amount, shipping fee and
 * transaction id. Each is a public field with a plain getter and setter, so callers can read or
 * write it either way. Nothing here parses, checks or computes them.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

public class AppointAmount {
    /**
     * Amounts are kept as text, so any currency sign or formatting passes through unchanged, and
     * arithmetic must parse the string first.
     */
    public String actualAmount;
    public String couponAmountInspire;
    public String shippingFee;
    public String transactionId;


    public String getActualAmount() {
        return actualAmount;
    }

    public String getCouponAmountInspire() {
        return couponAmountInspire;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setCouponAmountInspire(String couponAmountInspire) {
        this.couponAmountInspire = couponAmountInspire;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }


    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
