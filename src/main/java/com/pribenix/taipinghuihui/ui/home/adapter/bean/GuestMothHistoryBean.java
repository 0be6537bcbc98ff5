/*
 * Holds a myRank value and a list of GuestSortBean.DataBean ranking entries, exposed through plain
 * getters and setters.
 */
package com.pribenix.taipinghuihui.ui.home.adapter.bean;

import java.util.List;

public class GuestMothHistoryBean {
    public int myRank;
    public List<GuestSortBean.DataBean> rankList;

    public int getMyRank() {
        return myRank;
    }

    public List<GuestSortBean.DataBean> getRankList() {
        return rankList;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public void setRankList(List<GuestSortBean.DataBean> rankList) {
        this.rankList = rankList;
    }
}
