/*
 * Pairs a dateSign string, kept as text with no parsing, with a boolean flag; both fields are
 * public and also have accessors.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

public class SignResultBean {

    public String dateSign;
    public boolean flag;

    public String getDateSign() {
        return dateSign;
    }

    public void setDateSign(String dateSign) {
        this.dateSign = dateSign;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
