/*
 * Holds a waive flag and a list of cart rows, each row keeping three amounts and an identifier as
 * strings. The outer class and its nested CartBean expose every field both publicly and through
 * getter and setter pairs, so reading or writing either way has the same effect; nothing is
 * checked or derived.
 */
package com.pribenix.taipinghuihui.ui.excitation.bean;

import java.util.List;

public class ExcitationCommitBean{

    public boolean waive;
    /**
     * Null until setCart or a direct assignment stores a list; getCart returns that same
     * reference, so callers must check for null.
     */
    public List<CartBean> cart;
    /**
     * Amounts here are strings, while InspireJsEntity keeps the same four names with int amounts,
     * so moving data between the two needs conversion.
     */
    public static class CartBean{
        public String cashAmount;

        public String getAmount;
        public String abandonAmount;
        public String inspireUserGoodSid;

        public String getAbandonAmount() {
            return abandonAmount;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public String getGetAmount() {
            return getAmount;
        }

        public String getInspireUserGoodSid() {
            return inspireUserGoodSid;
        }

        public void setAbandonAmount(String abandonAmount) {
            this.abandonAmount = abandonAmount;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public void setGetAmount(String getAmount) {
            this.getAmount = getAmount;
        }

        public void setInspireUserGoodSid(String inspireUserGoodSid) {
            this.inspireUserGoodSid = inspireUserGoodSid;
        }
    }

    public List<CartBean> getCart() {
        return cart;
    }

    public boolean isWaive() {
        return waive;
    }

    public void setCart(List<CartBean> cart) {
        this.cart = cart;
    }

    public void setWaive(boolean waive) {
        this.waive = waive;
    }
}
