/*
 * Exchangeable prize entry with coupon amount, name, type, required points, remaining count and
 * sid; String getters return "" for null.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class ExchangeBean {

    public int couponAmount;
    public String prizeName;
    public String prizeType;
    /**
     * A double here but a String in ExchangeResponseBean, so moving a value between the two needs
     * conversion.
     */
    public double requiredPoints;
    /**
     * An int that reads 0 when never set, so an unset value and a real 0 look the same.
     */
    public int restPrizeCount;
    public String sid;

    public int getCouponAmount() {
        return couponAmount;
    }

    public String getPrizeName() {
        return prizeName == null ? "" : prizeName;
    }

    public String getPrizeType() {
        return prizeType == null ? "" : prizeType;
    }

    public double getRequiredPoints() {
        return requiredPoints;
    }

    public int getRestPrizeCount() {
        return restPrizeCount;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public void setRequiredPoints(double requiredPoints) {
        this.requiredPoints = requiredPoints;
    }

    public void setRestPrizeCount(int restPrizeCount) {
        this.restPrizeCount = restPrizeCount;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
