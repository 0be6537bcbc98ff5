/*
 * A plain carrier for one coupon's share data: public fields with getters only, no setters or
 * checks, and Serializable so it can travel in an Intent or Bundle extra with its amounts and
 * times kept as text.
 */
package com.pribenix.taipinghuihui.ui.cash.bean;

import java.io.Serializable;

/**
 * A cash coupon made ready to share: its code, name, amount, picture, validity and type ("1" = goods coupon).
 */
public class TicketShareBean implements Serializable {

    public String couponCode;
    public String couponName;
    public String couponAmount;
    public String couponImageUrl;
    public String beginTime;
    public String endTime;
    /**
     * A String, so a test against it must compare text, not numbers.
     */
    public String type;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponImageUrl() {
        return couponImageUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getType() {
        return type;
    }
}
