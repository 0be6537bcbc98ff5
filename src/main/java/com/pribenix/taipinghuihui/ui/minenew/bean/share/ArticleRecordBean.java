/*
 * Wraps a page of share summaries: a list of ShareOverviewsBean items and an int fetchSize, each
 * with a plain getter and setter.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean.share;

import java.util.List;

public class ArticleRecordBean {

    /**
     * shareOverviews : [{"articleId":1,"articleName":"文章1","articleImgUrl":"文章打开地址","linkId":"","shareSum":0,"viewSum":0,"goodsNum":1,"shareTime":"2019-01-31 14:59:22"},{"articleId":2,"articleName":"文章2","articleImgUrl":"文章打开地址","linkId":"","shareSum":0,"viewSum":0,"goodsNum":2,"shareTime":"2018-02-01 11:30:16"},{"articleId":3,"articleName":"文章3","articleImgUrl":"文章打开地址","linkId":"","shareSum":0,"viewSum":0,"goodsNum":1,"shareTime":"2018-02-22 16:26:54"}]
     * fetchSize : 4
     */

    public int fetchSize;
    /**
     * This list is null until set, so callers iterating it must check for null; fetchSize stays 0
     * when never assigned.
     */
    public List<ShareOverviewsBean> shareOverviews;

    public int getFetchSize() {
        return fetchSize;
    }

    public void setFetchSize(int fetchSize) {
        this.fetchSize = fetchSize;
    }

    public List<ShareOverviewsBean> getShareOverviews() {
        return shareOverviews;
    }

    public void setShareOverviews(List<ShareOverviewsBean> shareOverviews) {
        this.shareOverviews = shareOverviews;
    }

}
