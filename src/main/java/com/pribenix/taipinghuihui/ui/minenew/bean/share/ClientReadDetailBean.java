/*
 * Describes one article in a client's reading details: its id, name, image and column, the share
 * and read counts both for the sharer and overall, the link id, and the share, last-open and
 * read-time text. Each getter and setter reads or writes one public field without checks.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean.share;

public class ClientReadDetailBean {
    /**
     * articleId : 18611883-a4cf-44e4-b5e7-0b96dc436c52
     * articleName : 测试所用的title和链接不会搞错了吗
     * articleImgUrl :
     * columnName : MAX体验一切精彩建设中
     * selfShareCount : 7
     * shareCount : 4
     * selfReadCount : 11
     * readCount : 3
     * shareTime : 2019-02-25 19:47:28
     * linkId : 16911041-901b-4353-bce9-c8071a9b34b6
     * lastOpenTime : 2019-02-25 19:48:04
     * readTime : 7s
     */
    public int articleId;
    public String articleName;
    public String articleImgUrl;
    public String columnName;
    /**
     * Counts are text, so comparing them as strings puts "11" before "3"; parse them before
     * comparing or sorting.
     */
    public String selfShareCount;
    public String shareCount;
    public String selfReadCount;
    public String readCount;
    public String linkId;
    /**
     * lastOpenTime and shareTime hold date-time text in year-month-day hour:minute:second form in
     * the sample; sorting these strings matches time order only while every value keeps that
     * fixed-width form.
     */
    public String lastOpenTime;

    /**
     * readTime carries a unit suffix, such as 7s, so the suffix has to be removed before numeric
     * use.
     */
    public String readTime;
    public String shareTime;

    /**
     * articleId is a primitive int, so an unset id reads as 0.
     */
    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getArticleName() {
        return articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public String getArticleImgUrl() {
        return articleImgUrl;
    }

    public void setArticleImgUrl(String articleImgUrl) {
        this.articleImgUrl = articleImgUrl;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getSelfShareCount() {
        return selfShareCount;
    }

    public void setSelfShareCount(String selfShareCount) {
        this.selfShareCount = selfShareCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getSelfReadCount() {
        return selfReadCount;
    }

    public void setSelfReadCount(String selfReadCount) {
        this.selfReadCount = selfReadCount;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLastOpenTime() {
        return lastOpenTime;
    }

    public void setLastOpenTime(String lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }
}
