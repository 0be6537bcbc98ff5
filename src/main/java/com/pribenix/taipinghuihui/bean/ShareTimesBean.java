package com.pribenix.taipinghuihui.bean;

/**
 * How many times the sharer has already shared a goods item; data is that count.
 */
public class ShareTimesBean {

    public int code;
    public String message;
    public int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
