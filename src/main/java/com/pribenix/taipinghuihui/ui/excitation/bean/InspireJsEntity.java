/*
 * Serializable cart row with three int amounts and one identifier string, each public and wrapped
 * by a getter and setter.
 */
package com.pribenix.taipinghuihui.ui.excitation.bean;

import java.io.Serializable;

public class InspireJsEntity implements Serializable{
    /**
     * abandonAmount : 0
     * cashAmount : 0
     * getAmount : 0
     * inspireUserGoodSid : string
     */

    public int abandonAmount;
    /**
     * Amounts are ints that start at 0, while ExcitationCommitBean.CartBean holds the same names
     * as strings; turning one into the other takes String.valueOf or Integer.parseInt, and parsing
     * throws NumberFormatException on non-numeric text.
     */
    public int cashAmount;
    public int getAmount;
    public String inspireUserGoodSid;

    public int getAbandonAmount() {
        return abandonAmount;
    }

    public int getCashAmount() {
        return cashAmount;
    }

    public int getGetAmount() {
        return getAmount;
    }

    public String getInspireUserGoodSid() {
        return inspireUserGoodSid;
    }

    public void setAbandonAmount(int abandonAmount) {
        this.abandonAmount = abandonAmount;
    }

    public void setCashAmount(int cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setGetAmount(int getAmount) {
        this.getAmount = getAmount;
    }

    public void setInspireUserGoodSid(String inspireUserGoodSid) {
        this.inspireUserGoodSid = inspireUserGoodSid;
    }
}
