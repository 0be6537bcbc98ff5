/*
 * Holds a bank's name, logo path and code, read through getters only.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

/**
 * A bank the wallet accepts.
 */
public class DialogBankBean {

    public String bankName;
    public String logoPath;
    public String bankCode;

    public String getBankName() {
        return bankName;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getBankCode() {
        return bankCode;
    }
}
