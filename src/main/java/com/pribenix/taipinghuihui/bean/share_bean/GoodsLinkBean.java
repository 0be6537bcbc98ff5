/*
 * A response wrapper: status code, message, and a nested Data holding two link ids.
 */
package com.pribenix.taipinghuihui.bean.share_bean;

public class GoodsLinkBean {

    public int code;
    public Data data;
    public String message;

    public Data getData() {
        return data;
    }

    public static class Data {

        public String linkId;
        public String goodsLinkId;
    }
}
