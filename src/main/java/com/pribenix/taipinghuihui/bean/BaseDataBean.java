package com.pribenix.taipinghuihui.bean;

public class BaseDataBean {
    /**
     * code : 2
     * message : 访问成功
     * data : {"list":[]}
     */

    public int code;
    public String message;
    /**
     * Kept as a raw string, so callers parse the payload themselves.
     */
    public String data;

}
