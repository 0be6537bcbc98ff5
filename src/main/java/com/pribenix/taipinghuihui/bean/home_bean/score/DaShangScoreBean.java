/*
 * Response shape holding a status code, a message and data with the current score and a list of
 * integer scores.
 */
package com.pribenix.taipinghuihui.bean.home_bean.score;

import java.util.List;

public class DaShangScoreBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public int currentScore;
        public List<Integer> scories;
    }
}
