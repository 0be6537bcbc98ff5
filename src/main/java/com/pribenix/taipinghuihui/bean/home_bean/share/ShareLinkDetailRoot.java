/*
 * Response wrapper for link-detail paging, with fetchSize and the list of ShareLinkDetailBean open
 * records under data.
 */
package com.pribenix.taipinghuihui.bean.home_bean.share;

import java.util.List;

public class ShareLinkDetailRoot {

    public Data data;
    public String message;
    public int code;
    public String state;

    public static class Data {

        public int fetchSize;
        public List<ShareLinkDetailBean> viewDetail;
    }
}
