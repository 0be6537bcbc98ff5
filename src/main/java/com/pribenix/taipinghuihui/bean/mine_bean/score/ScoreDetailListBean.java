/*
 * Holds one row of points with month, income and outlay strings, set together by the constructor
 * and read through getters.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.score;

/**
 * Points of one month.
 */
public class ScoreDetailListBean {

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs all
     * three values given here.
     */
    public ScoreDetailListBean(String month, String income, String outlay) {
        this.month = month;
        this.income = income;
        this.outlay = outlay;
    }

    public String month;
    public String income;
    public String outlay;

    public String getMonth() {
        return month;
    }

    public String getIncome() {
        return income;
    }

    public String getOutlay() {
        return outlay;
    }

}
