/*
 * One fan row with five text fields; orderTotal and registerTime are kept as Strings, so any
 * number or date formatting is left to whoever displays them. There are only getters, and every
 * field stays null until it is set.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * A fan (a user who registered through the agent's share).
 */
public class FansBean {

    public String userName;
    public String registerTime;
    public String orderTotal;
    public String commissionTypeName;
    public String userHead;

    public FansBean() {
    }

    public String getUserName() {
        return userName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getCommissionTypeName() {
        return commissionTypeName;
    }

    public String getUserHead() {
        return userHead;
    }
}
