/*
 * Response holder for the user's own ranking: code, message and one data row with customer count,
 * rank and month, all ints. Here month is an int, while GuestHistoryBean keeps it as a String.
 */
package com.pribenix.taipinghuihui.ui.home.adapter.bean;

/**
 * The user's own guest-acquisition rank.
 */
public class GuestMyBean {

    public int code;
    public String message;
    public DataBean data;

    public GuestMyBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

  public static class DataBean {
        public int customers;
        public int rank;
        public int month;

        public int getCustomers() {
            return customers;
        }

        public int getRank() {
            return rank;
        }

        public int getMonth() {
            return month;
        }

    }
}
