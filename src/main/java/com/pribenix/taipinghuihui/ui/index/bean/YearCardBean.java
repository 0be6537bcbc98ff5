/*
 * Two int counters, remaining cards and remaining participation times, each 0 until set; the class
 * has only getters.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * The year card activity of a channel.
 */
public class YearCardBean {

    public int cardOverplusCount;
    public int overplusPartakeTimes;

    public YearCardBean() {
    }

    public int getCardOverplusCount() {
        return cardOverplusCount;
    }

    public int getOverplusPartakeTimes() {
        return overplusPartakeTimes;
    }
}
