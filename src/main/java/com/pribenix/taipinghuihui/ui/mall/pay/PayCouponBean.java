/*
 * Holds one coupon's subNum, couName and couSid as strings; it is Serializable.
 */
package com.pribenix.taipinghuihui.ui.mall.pay;

import java.io.Serializable;

public class PayCouponBean implements Serializable {
    public String subNum;
    public String couName;
    public String couSid;
}
