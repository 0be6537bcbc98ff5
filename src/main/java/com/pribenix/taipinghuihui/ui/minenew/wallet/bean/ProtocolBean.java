package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

/**
 * The answer of the pay-protocol page: trace number, phone and code.
 */
public class ProtocolBean {

    public String tranceNum;
    public String phone;
    public String verificationCode;

    public String getTranceNum() {
        return tranceNum;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

}
