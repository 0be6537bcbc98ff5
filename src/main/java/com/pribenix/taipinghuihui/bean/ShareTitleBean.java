package com.pribenix.taipinghuihui.bean;

/**
 * The server's share title for a goods item; data is empty when the app should build its own.
 */
public class ShareTitleBean {

    public int code;
    public String message;
    public String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
