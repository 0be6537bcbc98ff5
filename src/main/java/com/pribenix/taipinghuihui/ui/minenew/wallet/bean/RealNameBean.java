package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

/**
 * The real-name record behind the wallet: name and ID number.
 */
public class RealNameBean {

    public String userRealName;
    public String userIdNumber;

    public String getUserRealName() {
        return userRealName;
    }

    public String getUserIdNumber() {
        return userIdNumber;
    }

}
