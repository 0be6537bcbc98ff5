/*
 * Holds a bank-card list together with a flag telling whether a card is bound. It has plain
 * accessors and a toString that prints both fields.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

import java.util.List;

public class BankCardRootBean {


    public boolean isBind;
    public List<BankCardBean> list;

    public List<BankCardBean> getList() {
        return list;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setList(List<BankCardBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BankCardRootBean{" +
                "isBind=" + isBind +
                ", list=" + list +
                '}';
    }
}
