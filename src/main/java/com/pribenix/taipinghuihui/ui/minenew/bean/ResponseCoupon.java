/*
 * Holds three strings read through getters, none with a setter. state is free text with no
 * enforced set of values.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean;

/**
 * A coupon an assistant message hands out.
 */
public class ResponseCoupon {

    public String batchCode;
    public String inspireUserSid;
    public String state;

    public String getBatchCode() {
        return batchCode;
    }

    public String getInspireUserSid() {
        return inspireUserSid;
    }

    public String getState() {
        return state;
    }

}
