/*
 * Holds flat fields for a user's avatar, user and employee types, state and status, fan count and
 * bank binding, each read through a getter.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.user_info;

/**
 * The user's card state shown in the Mine header: role, card state, fans, wallet binding.
 */
public class UserCardBean {

    public String avatar;
    public String userType;
    public String employeeType;
    public String state;
    public String status;
    /**
     * fansCount and bindBank are primitives, so they read 0 and false when never set.
     */
    public int fansCount;
    public boolean bindBank;

    public String getAvatar() {
        return avatar;
    }

    public String getUserType() {
        return userType;
    }

    public String getEmployeeType() {
        return employeeType;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public int getFansCount() {
        return fansCount;
    }

    public boolean isBindBank() {
        return bindBank;
    }

}
