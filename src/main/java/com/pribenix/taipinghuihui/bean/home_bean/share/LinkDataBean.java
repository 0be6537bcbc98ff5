/*
 * Response carrying state, message and a data object with the linkId of a created link.
 */
package com.pribenix.taipinghuihui.bean.home_bean.share;

/**
 * 功能描述：  成功后的返回
 */

public class LinkDataBean {

    public Data data;
    public String message;
    public String state;

    public static class Data {

        public String linkId;
    }
}
