/*
 * Groups the coupons for an order into a usable list and an unusable list, each with its own
 * count.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.bean;

import java.util.ArrayList;

public class CouponOrderBean {

    /**
     * The counts are separate fields, and nothing here keeps them equal to the list sizes. Either
     * one can disagree with its list, and the lists stay null while the counts stay 0 until they
     * are set.
     */
    public int coupAvailableCount;//可使用优惠券数量
    public int coupNotAvailableCount;//不可使用优惠券数量
    /**
     * Declared as ArrayList rather than List, so the matching setter requires an ArrayList.
     */
    public ArrayList<CouponBean> coupAvailableVos;//可使用优惠券列表
    public ArrayList<CouponBean> coupNotAvailableVos;//不可使用优惠券列表

    public int getCoupAvailableCount() {
        return coupAvailableCount;
    }

    public ArrayList<CouponBean> getCoupAvailableVos() {
        return coupAvailableVos;
    }

    public int getCoupNotAvailableCount() {
        return coupNotAvailableCount;
    }

    public ArrayList<CouponBean> getCoupNotAvailableVos() {
        return coupNotAvailableVos;
    }

    public void setCoupAvailableCount(int coupAvailableCount) {
        this.coupAvailableCount = coupAvailableCount;
    }

    public void setCoupAvailableVos(ArrayList<CouponBean> coupAvailableVos) {
        this.coupAvailableVos = coupAvailableVos;
    }

    public void setCoupNotAvailableCount(int coupNotAvailableCount) {
        this.coupNotAvailableCount = coupNotAvailableCount;
    }

    public void setCoupNotAvailableVos(ArrayList<CouponBean> coupNotAvailableVos) {
        this.coupNotAvailableVos = coupNotAvailableVos;
    }

}
