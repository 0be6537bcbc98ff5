/*
 * Holds a single transaction number string with a getter and a setter.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

public class TranceBean {
    /**
     * 交易号
     */
    public String tranceNum;

    public String getTranceNum() {
        return tranceNum;
    }

    public void setTranceNum(String tranceNum) {
        this.tranceNum = tranceNum;
    }
}
