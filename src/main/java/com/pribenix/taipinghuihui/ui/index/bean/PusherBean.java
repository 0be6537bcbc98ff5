/*
 * Holds a user's apply limit, growth value, commission type code with its display name, and a QR
 * code string, each exposed through a plain getter and setter.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

public class PusherBean {

    /**
     * applyLimit and growupVal are boxed Integers, so an unset value is null and unboxing it into
     * an int throws NullPointerException.
     */
    public Integer applyLimit;
    public String commissionType;
    public String commissionTypeName;
    public Integer growupVal;
    public String qrCode;

    public Integer getApplyLimit() {
        return applyLimit;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public String getCommissionTypeName() {
        return commissionTypeName;
    }

    public Integer getGrowupVal() {
        return growupVal;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setApplyLimit(Integer applyLimit) {
        this.applyLimit = applyLimit;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public void setCommissionTypeName(String commissionTypeName) {
        this.commissionTypeName = commissionTypeName;
    }

    public void setGrowupVal(Integer growupVal) {
        this.growupVal = growupVal;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
