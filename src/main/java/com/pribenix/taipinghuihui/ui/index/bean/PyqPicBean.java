/*
 * Holds a reply with code, message, state and an untyped data payload.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

public class PyqPicBean {
    public int code;
    public Object data;
    public String message;
    public String state;
}
