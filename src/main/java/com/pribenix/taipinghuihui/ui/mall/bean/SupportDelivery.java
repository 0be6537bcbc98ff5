/*
 * Carries a message text and a numeric code through plain getter and setter pairs; msgCode reads 0
 * until set.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

public class SupportDelivery {
    public String msg;

    public int msgCode;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getMsgCode() {
        return this.msgCode;
    }
}
