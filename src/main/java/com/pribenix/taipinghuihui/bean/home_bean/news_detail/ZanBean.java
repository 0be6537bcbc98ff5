/*
 * Holds a like response: code, message, and data carrying the count as a string plus a status
 * flag.
 */
package com.pribenix.taipinghuihui.bean.home_bean.news_detail;

public class ZanBean {

    public int code;
    public String message;
    public Data data;

    public static class Data {
        public String articleLikeCount;
        public boolean articleLikeStatus;
    }
}
