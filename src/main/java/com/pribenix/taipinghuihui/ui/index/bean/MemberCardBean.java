/*
 * Two int counts of the card, each 0 until set; only getters exist.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * The user's member (VIP) card.
 */
public class MemberCardBean {

    public int fansCount;
    public int cardOverplusCount;

    public MemberCardBean() {
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getCardOverplusCount() {
        return cardOverplusCount;
    }
}
