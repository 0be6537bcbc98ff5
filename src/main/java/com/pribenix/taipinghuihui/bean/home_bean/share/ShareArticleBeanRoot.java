/*
 * Response wrapper for shared-article paging: status fields plus data holding fetchSize and the
 * list of ShareArticleBean items.
 */
package com.pribenix.taipinghuihui.bean.home_bean.share;

import java.util.List;

public class ShareArticleBeanRoot {

    public Data data;
    public String message;
    public int code;
    public String state;

    public static class Data {

        public int fetchSize;
        public List<ShareArticleBean> shareOverviews;


    }
}
