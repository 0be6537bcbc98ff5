/*
 * Response holder for a ranking list: code, message and ranked rows, each with a head image,
 * nickname, customer count, rank and organ.
 */
package com.pribenix.taipinghuihui.ui.home.adapter.bean;

import java.util.List;

/**
 * Guest-acquisition ranking answer: code, message and the ranked rows.
 */
public class GuestSortBean {

    public int code;
    public List<DataBean> data;
    public String message;

    public GuestSortBean() {
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

  public static class DataBean {
        public String headImgUrl;
        public String nickname;
        /**
         * Kept as a String here, while GuestMyBean keeps customers as an int, so callers that show
         * it as text need no conversion.
         */
        public String customers;
        public int rank;
        public String organ;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCustomers() {
            return customers;
        }

        public int getRank() {
            return rank;
        }

        public String getOrgan() {
            return organ;
        }

    public static class List {
        }

    }
}
