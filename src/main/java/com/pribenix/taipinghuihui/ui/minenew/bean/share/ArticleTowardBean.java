/*
 * Holds a list of ArticleViewDetailBean rows together with two int counters, fetchSize and
 * shareArticleCount.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean.share;

import java.util.List;

public class ArticleTowardBean {

    /**
     * viewDetail : [{"unionId":"分享人alienid","photoUrl":"头像","nickName":"nickName","articleId":1234,"articleName":"文章名称","articleImgUrl":"文章图片","linkId":"链接ID","shareCount":1,"readCount":1,"lastOpenTime":"2018-01-01 12:10:01","selfShareCount":4,"readTime":"5s","openTimeInMill":150000}]
     * shareArticleCount : 1
     * fetchSize : 2
     */

    public int fetchSize;
    /**
     * shareArticleCount has no accessor, so code reads or writes the public field; it is 0 until
     * assigned.
     */
    public int shareArticleCount;
    /**
     * The list is null until set, unlike the int counters, which default to 0.
     */
    public List<ArticleViewDetailBean> viewDetail;

    public int getFetchSize() {
        return fetchSize;
    }

    public void setFetchSize(int fetchSize) {
        this.fetchSize = fetchSize;
    }

    public List<ArticleViewDetailBean> getViewDetail() {
        return viewDetail;
    }

    public void setViewDetail(List<ArticleViewDetailBean> viewDetail) {
        this.viewDetail = viewDetail;
    }
}
