package com.pribenix.taipinghuihui.bean;

import java.util.List;

/**
 * Honours (荣誉) shown on a name card page: data is the list of honour texts.
 */
public class RongYuBean {

    public int code;
    public String message;
    public List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
