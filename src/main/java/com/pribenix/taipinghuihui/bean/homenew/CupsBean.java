/*
 * Pairs a date string with a rank number; getDate returns "" when date is null.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class CupsBean {

    /**
     * Reading the public field directly skips that null check.
     */
    public String date;
    public int rankNum;

    public String getDate() {
        return date == null ? "" : date;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }
}
