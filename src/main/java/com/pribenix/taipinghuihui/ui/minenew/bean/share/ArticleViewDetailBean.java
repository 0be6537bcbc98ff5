/*
 * Describes one viewer record for a shared article: who viewed it (an id, a photo URL and a
 * nickname), the link, the share and read counts, timing text and one long value. All fields are
 * public, and each getter returns its field unchanged.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean.share;

public class ArticleViewDetailBean {
    /**
     * unionId : 分享人alienid
     * photoUrl : 头像
     * nickName : nickName
     * articleId : 1234
     * articleName : 文章名称
     * articleImgUrl : 文章图片
     * linkId : 链接ID
     * shareCount : 1
     * readCount : 1
     * lastOpenTime : 2018-01-01 12:10:01
     * selfShareCount : 4
     * readTime : 5s
     * openTimeInMill : 150000
     */

    public String unionId;
    public String photoUrl;
    public String nickName;
    public String linkId;
    /**
     * Counts are held as text; summing or comparing them needs Integer.parseInt or similar, which
     * throws NumberFormatException on null or non-digit text.
     */
    public String shareCount;
    public String readCount;
    public String lastOpenTime;
    public String selfShareCount;
    /**
     * selfReadCount is not in the sample list, but it is a String like the other counts and is
     * null until set.
     */
    public String selfReadCount;

    /**
     * readTime is text with a unit suffix in the sample, such as 5s, so it is not a plain number
     * by itself.
     */
    public String readTime;
    /**
     * This is the one numeric field here, so it defaults to 0 rather than null when never set.
     */
    public long openTimeInMill;

    public String getSelfReadCount() {
        return selfReadCount;
    }

    public void setSelfReadCount(String selfReadCount) {
        this.selfReadCount = selfReadCount;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getLastOpenTime() {
        return lastOpenTime;
    }

    public void setLastOpenTime(String lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public String getSelfShareCount() {
        return selfShareCount;
    }

    public void setSelfShareCount(String selfShareCount) {
        this.selfShareCount = selfShareCount;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public long getOpenTimeInMill() {
        return openTimeInMill;
    }

    public void setOpenTimeInMill(long openTimeInMill) {
        this.openTimeInMill = openTimeInMill;
    }
}
