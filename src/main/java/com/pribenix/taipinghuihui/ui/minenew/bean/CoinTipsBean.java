package com.pribenix.taipinghuihui.ui.minenew.bean;

/**
 * A coin tip of a channel (the text shown after paying or commenting).
 */
public class CoinTipsBean {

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

        public int id;
        public String tipsContent;

        public int getId() {
            return id;
        }

        public String getTipsContent() {
            return tipsContent;
        }

    }

}
