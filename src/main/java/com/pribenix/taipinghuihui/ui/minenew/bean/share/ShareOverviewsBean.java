/*
 * One shared article's summary: an integer article id, a name, an image address, a link id, a
 * share time as text, and read and share counts held as strings. It implements Serializable, so a
 * whole entry can be passed as serialized data.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean.share;

import java.io.Serializable;

/**
 * A shared article and how often it was read and shared.
 */
public class ShareOverviewsBean implements Serializable {

    public int articleId;
    public String articleName;
    public String articleImgUrl;
    public String linkId;
    public String shareTime;
    /**
     * The counts are text; compare or add them only after parsing.
     */
    public String readCount;
    public String shareCount;

    public int getArticleId() {
        return articleId;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getArticleImgUrl() {
        return articleImgUrl;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getShareTime() {
        return shareTime;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getShareCount() {
        return shareCount;
    }

}
