/*
 * Status reply whose state, code and message are all held as strings.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

public class RootCode {

    /**
     * state : 1000
     * code : 200
     * message :
     */
    public String state;
    public String code;
    public String message;
}
