/*
 * Holds a code, message and nested data carrying one user id string.
 */
package com.pribenix.taipinghuihui.bean.mall.authorshop;

public class UserConvertBean {
    public int code;
    public Data data;
    public String message;

    public static class Data{
        public String userId;
    }
}
