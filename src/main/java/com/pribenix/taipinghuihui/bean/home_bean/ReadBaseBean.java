/*
 * Holds a code and a message, both as strings.
 */
package com.pribenix.taipinghuihui.bean.home_bean;

public class ReadBaseBean {

    public String code;
    public String msg;

}
