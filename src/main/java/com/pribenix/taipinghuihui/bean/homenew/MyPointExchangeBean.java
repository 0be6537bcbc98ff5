/*
 * Holds one point-exchange record: creation time, prize name, prize type and a coupon amount. Its
 * three String getters turn null into "", and the amount is an int that reads 0 until set.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class MyPointExchangeBean {

    public String createdTime;
    public String prizeName;
    public String prizeType;
    /**
     * Primitive int, so a record whose couponAmount was never set reads 0, the same as an explicit
     * zero.
     */
    public int couponAmount;

    public String getCreatedTime() {
        return createdTime == null ? "" : createdTime;
    }

    public String getPrizeName() {
        return prizeName == null ? "" : prizeName;
    }

    public String getPrizeType() {
        return prizeType == null ? "" : prizeType;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }
}
