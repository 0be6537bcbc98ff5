/*
 * Response with code, message and a Data object that holds totalScore as an int and scoreRecords
 * as a list of CoinListBean.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.coin;

import java.util.List;

/**
 * The user's points: total and records.
 */
public class CoinListBeanRoot {

    public int code;
    public String message;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * totalScore is an int, so it reads 0 when it was never set and cannot tell zero apart
         * from a missing value.
         */
        public int totalScore;
        public List<CoinListBean> scoreRecords;

        public int getTotalScore() {
            return totalScore;
        }

        public List<CoinListBean> getScoreRecords() {
            return scoreRecords;
        }

    }

}
