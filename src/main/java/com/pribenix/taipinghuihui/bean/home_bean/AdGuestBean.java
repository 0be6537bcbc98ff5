/*
 * Holds the guest-acquisition scroll messages: a code and rows, each with display text, a numeric
 * type and a spuSid.
 */
package com.pribenix.taipinghuihui.bean.home_bean;

import java.util.List;

/**
 * Guest-acquisition scroll messages answer: code, message and rows.
 */
public class AdGuestBean {

    /**
     * Unlike most replies here there is no message field, so only code reports the outcome.
     */
    public int code;
    public List<DataBean> data;

    public AdGuestBean() {
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

  public static class DataBean {
        public String text;
        public int type;
        public String spuSid;

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public String getSpuSid() {
            return spuSid;
        }

    }
}
