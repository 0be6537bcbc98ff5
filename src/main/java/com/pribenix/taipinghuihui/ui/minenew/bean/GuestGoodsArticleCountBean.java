/*
 * Carries a code, a message and one nested object that holds two integer counts.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean;

/**
 * How many products and articles a customer looked at.
 */
public class GuestGoodsArticleCountBean {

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
         * Both counts default to zero when not set, so zero can't be told apart from a missing
         * value.
         */
        public int spuCount;
        public int articleCount;

        public int getSpuCount() {
            return spuCount;
        }

        public int getArticleCount() {
            return articleCount;
        }

    }

}
