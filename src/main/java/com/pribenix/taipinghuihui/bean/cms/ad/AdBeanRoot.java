package com.pribenix.taipinghuihui.bean.cms.ad;

public class AdBeanRoot {

    /**
     * code : 0
     * message : 获取成功
     * state : success
     */

    public int code;
    /**
     * A single ad object, not a list; it may be absent when the request fails.
     */
    public AdBean data;
    public String message;
    public String state;



}
