/*
 * Data holder for one row of a topic's article list, with public fields and getters only. The
 * itemType constructor passes the row's view type up to MultiItemEntity.
 */
package com.pribenix.taipinghuihui.ui.home.cms.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * An article of a topic list.
 */
public class ArticleTopicBean extends MultiItemEntity {

    public String titleImg;
    public String title;
    public int copyright;
    public String userName;
    /**
     * The read count is kept as text here, unlike the int readCount of AuthorArticleBean.
     */
    public String readCount;
    public String origin;
    public int isShare;
    public int contentId;

    public ArticleTopicBean() {
    }

    public ArticleTopicBean(int itemType) {
        super(itemType);
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getTitle() {
        return title;
    }

    public int getCopyright() {
        return copyright;
    }

    public String getUserName() {
        return userName;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getOrigin() {
        return origin;
    }

    public int getIsShare() {
        return isShare;
    }

    public int getContentId() {
        return contentId;
    }
}
