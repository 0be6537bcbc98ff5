/*
 * Wraps a code and message around score data; score is held as text.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.score;

public class AddScoreBean {

    public int code;
    public Data data;
    public String message;

    public static class Data {
        public String score;
        public String scoreDes;


    }
}
