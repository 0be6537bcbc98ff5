/*
 * Read-only holder with public fields, getters and no setters or logic. amount and createdTime
 * stay strings, so any parsing or formatting is left to whoever displays them.
 */
package com.pribenix.taipinghuihui.ui.mine.bean;

/**
 * One gold-coin record: signed amount, type, comment and the order it came from.
 */
public class CoinDetailBean {

    public String amount;
    public int type;
    public String comment;
    public String orderId;
    public String sysOrderId;
    public String createdTime;

    public String getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSysOrderId() {
        return sysOrderId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

}
