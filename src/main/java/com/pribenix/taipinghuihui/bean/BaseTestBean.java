package com.pribenix.taipinghuihui.bean;

/**
 * Reply with a text payload, e.g. the group-buy reminder: data is the text to show.
 */
public class BaseTestBean {

    public int code;
    public String message;
    public String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
