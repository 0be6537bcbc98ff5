/*
 * Response holder for the ranking history: code, message and a list of rows. Each row carries a
 * date and month, the user's rank and customer count, and the ranked entries of that period as
 * GuestSortBean rows.
 */
package com.pribenix.taipinghuihui.ui.home.adapter.bean;

import java.util.List;

/**
 * History of guest-acquisition rankings, one row a month.
 */
public class GuestHistoryBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public GuestHistoryBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

  public static class DataBean {
        public List<GuestSortBean.DataBean> sortDetail;
        public String date;
        public int myRank;
        /**
         * Only sortDetail, myRank and showDetail have setters, so these three can be changed on
         * the client after parsing; date, month and customers are read only through getters.
         */
        public boolean showDetail;
        public String month;
        public int customers;

        public List<GuestSortBean.DataBean> getSortDetail() {
            return sortDetail;
        }

        public void setSortDetail(List<GuestSortBean.DataBean> sortDetail) {
            this.sortDetail = sortDetail;
        }

        public String getDate() {
            return date;
        }

        public int getMyRank() {
            return myRank;
        }

        public void setMyRank(int myRank) {
            this.myRank = myRank;
        }

        public boolean isShowDetail() {
            return showDetail;
        }

        public void setShowDetail(boolean showDetail) {
            this.showDetail = showDetail;
        }

        public String getMonth() {
            return month;
        }

        public int getCustomers() {
            return customers;
        }

    }
}
