/*
 * Paged request for a user's shared articles: fetchSize rows following the link lastLinkId.
 */
package com.pribenix.taipinghuihui.bean.home_bean.share;

public class ShareArticleBeanPost {

    public String userId;

    public int fetchSize;
    public String lastLinkId;
}
