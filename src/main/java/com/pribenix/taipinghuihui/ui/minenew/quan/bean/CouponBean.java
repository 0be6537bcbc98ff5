/*
 * Holds a coupon summary: three counters and the list of coupon entries, readable either as public
 * fields or through plain getters and setters. QuanPresenter passes an instance from a successful
 * response to its callback.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.bean;

import java.util.List;

public class CouponBean {

    public int unUsedNum;
    /**
     * Unlike the other two counters, this one is kept as a String, so callers must parse it before
     * doing arithmetic.
     */
    public String hasExpiredNum;
    public int usedNum;
    public List<CouponEntity> couponList;

    public List<CouponEntity> getCouponList() {
        return couponList;
    }

    public String getHasExpiredNum() {
        return hasExpiredNum;
    }

    public int getUnUsedNum() {
        return unUsedNum;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setCouponList(List<CouponEntity> couponList) {
        this.couponList = couponList;
    }

    public void setHasExpiredNum(String hasExpiredNum) {
        this.hasExpiredNum = hasExpiredNum;
    }

    public void setUnUsedNum(int unUsedNum) {
        this.unUsedNum = unUsedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    @Override
    public String toString() {
        return "CouponBean{" +
                "unUsedNum=" + unUsedNum +
                ", hasExpiredNum='" + hasExpiredNum + '\'' +
                ", usedNum=" + usedNum +
                ", couponList=" + couponList +
                '}';
    }
}
