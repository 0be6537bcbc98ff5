package com.pribenix.taipinghuihui.bean;

/**
 * Inner result of the SMS request: code 0 means the message was sent, other codes say why not
 * (msg holds the server's text).
 */
public class BaseBeanV2 {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
