/*
 * Holds a response with a status code, a message and a nested integer version number that reads 0
 * when unset.
 */
package com.pribenix.taipinghuihui.bean.base_bean.lanmu;

/**
 * @description: 栏目版本号
 */
public class LanmuVersion {

    public String msg;
    public DataBean data;
    public int code;

    public static class DataBean {

        public int version;
    }
}
