/*
 * Holds a single targetPage string with a getter and a setter.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.bean;

public class CouponDecodeBean {

    public String targetPage;

    public String getTargetPage() {
        return targetPage;
    }

    public void setTargetPage(String targetPage) {
        this.targetPage = targetPage;
    }
}
