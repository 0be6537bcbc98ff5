/*
 * Carries the details of one topic as a Serializable value, so the whole object can be put into an
 * Intent extra or a Bundle. Fields are public, and the class adds only getters.
 */
package com.pribenix.taipinghuihui.ui.home.cms.bean;

import java.io.Serializable;

/**
 * What the topic page is opened with: topic id, title, description, image and its author.
 */
public class ArticleTopicRequestBean implements Serializable {

    public int channelFixed;
    public int channelPerms;
    public String termEnd;
    /**
     * The ids are all strings, while channelFixed and channelPerms are ints.
     */
    public String authorId;
    public String topicId;
    public String channelId;
    public String title;
    public String desc;
    public String titleImage;

    public ArticleTopicRequestBean() {
    }

    public int getChannelFixed() {
        return channelFixed;
    }

    public int getChannelPerms() {
        return channelPerms;
    }

    public String getTermEnd() {
        return termEnd;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitleImage() {
        return titleImage;
    }
}
