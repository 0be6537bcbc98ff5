/*
 * Holds a coded response whose data carries a list of monthly entries. Each entry has the month,
 * its income and outlay as strings, and a list of ScoreDetailListBean rows. The nested classes
 * only store fields and expose getters.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.score;

import java.util.List;

/**
 * Points per month: income and outlay.
 */
public class ScoreBeanRoot {

    public int code;
    public String message;
    public DataBean data;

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

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public String month;
            /**
             * Income and outlay are strings, so any sum or comparison needs parsing first.
             */
            public String income;
            public String outlay;
            /**
             * Each detail row is a ScoreDetailListBean, which again carries month, income and
             * outlay strings.
             */
            public List<ScoreDetailListBean> detail;

            public String getMonth() {
                return month;
            }

            public String getIncome() {
                return income;
            }

            public String getOutlay() {
                return outlay;
            }

            public List<ScoreDetailListBean> getDetail() {
                return detail;
            }

        }

    }

}
