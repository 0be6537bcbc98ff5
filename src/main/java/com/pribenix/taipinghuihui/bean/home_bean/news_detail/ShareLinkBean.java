/*
 * Bundles the data for an article share link: an int article id, user and sharer ids, article and
 * column names, an image URL, and two enum names carried as strings. The constructor copies each
 * argument into the matching field without checks.
 */
package com.pribenix.taipinghuihui.bean.home_bean.news_detail;

public class ShareLinkBean {


    public int articleId;
    public String userId;
    public String articleName;
    public String columnName;
    public String articleImgUrl;
    public String shareUserId;
    public String cardSourceEnum;
    public String cardTypeEnum;


    public ShareLinkBean(int articleId, String userId, String articleName, String columnName,
                         String articleImgUrl, String shareUserId, String cardSourceEnum,
                         String cardTypeEnum) {
        this.articleId = articleId;
        this.userId = userId;
        this.articleName = articleName;
        this.columnName = columnName;
        this.articleImgUrl = articleImgUrl;
        this.shareUserId = shareUserId;
        this.cardSourceEnum = cardSourceEnum;
        this.cardTypeEnum = cardTypeEnum;
    }

}
