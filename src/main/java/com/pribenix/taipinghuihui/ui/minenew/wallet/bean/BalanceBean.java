package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

/**
 * The wallet: status ("1" not opened, "2" opened), bound phone and balance.
 */
public class BalanceBean {

    public String status;
    public String phone;
    public String balance;

    public String getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }

    public String getBalance() {
        return balance;
    }

}
