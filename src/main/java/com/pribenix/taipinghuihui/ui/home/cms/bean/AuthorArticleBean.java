/*
 * One bean type covers every row kind of an author's page, so article, topic and ad fields sit
 * side by side, and nothing here ties a field to a kind. A row can hold nested rows of this same
 * type in contentListVo. The itemType constructor hands the row's view type to MultiItemEntity.
 */
package com.pribenix.taipinghuihui.ui.home.cms.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;
import java.util.List;

/**
 * One row of an author's page: an article (item type 1), a topic (2) or an ad (9); 0 is the empty row.
 */
public class AuthorArticleBean extends MultiItemEntity {

    public String adImage;
    public String advType;
    public int id;
    public int channelId;
    public int typeId;
    public String adTitle;
    public String linkAddress;
    public String phoneNumber;
    public int linkType;
    public String advName;
    public String topicName;
    public String description;
    public String titleImg;
    /**
     * Boxed Integer, so it stays null when no value was set, while the int fields read 0. Unboxing
     * a null taken from getUserId would throw.
     */
    public Integer userId;
    public String termEnd;
    /**
     * Boxed like userId, so it may be null.
     */
    public Integer topicId;
    /**
     * Nested rows of this same type; null unless set, so callers must check before iterating.
     */
    public List<AuthorArticleBean> contentListVo;
    public String title;
    public int copyright;
    public String userName;
    /**
     * An int here, whereas ArticleTopicBean keeps its read count as a string.
     */
    public int readCount;
    public String releaseDate;
    public String origin;
    public int contentId;
    public int isShare;

    public AuthorArticleBean() {
    }

    public AuthorArticleBean(int itemType) {
        super(itemType);
    }

    public String getAdImage() {
        return adImage;
    }

    public String getAdvType() {
        return advType;
    }

    public int getId() {
        return id;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getAdvName() {
        return advName;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getDescription() {
        return description;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getTermEnd() {
        return termEnd;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public List<AuthorArticleBean> getContentListVo() {
        return contentListVo;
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

    public int getReadCount() {
        return readCount;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getOrigin() {
        return origin;
    }

    public int getContentId() {
        return contentId;
    }

    public int getIsShare() {
        return isShare;
    }
}
