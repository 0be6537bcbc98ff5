/*
 * Holds a user's sid, a total coin amount kept as a string, and an ordered fan count as an int
 * that stays 0 when never set.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

public class FansCoinBean {
    public int orderedFans;

    public String totalCoin;

    public String userSid;

    public int getOrderedFans() {
        return orderedFans;
    }

    public String getTotalCoin() {
        return totalCoin;
    }

    public String getUserSid() {
        return userSid;
    }

    public void setOrderedFans(int orderedFans) {
        this.orderedFans = orderedFans;
    }

    public void setTotalCoin(String totalCoin) {
        this.totalCoin = totalCoin;
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }
}
