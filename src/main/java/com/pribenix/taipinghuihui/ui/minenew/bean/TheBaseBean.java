package com.pribenix.taipinghuihui.ui.minenew.bean;

/**
 * A plain result: code and message.
 */
public class TheBaseBean {

    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
