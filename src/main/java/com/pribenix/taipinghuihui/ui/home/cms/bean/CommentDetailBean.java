/*
 * List-row bean for one article comment. Only ups and prised have setters, so a row's praise count
 * and praised state can change in place while every other field stays as loaded.
 */
package com.pribenix.taipinghuihui.ui.home.cms.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * One comment of an article, with its praise count and whether the user praised it.
 */
public class CommentDetailBean extends MultiItemEntity {

    public String userImg;
    public String userName;
    public String createTime;
    public String text;
    public int ups;
    /**
     * A boolean field, so its getter is isPrised rather than getPrised.
     */
    public boolean prised;
    /**
     * The comment id is a string, unlike the int contentId of the article beans.
     */
    public String commentId;

    public CommentDetailBean() {
    }

    public CommentDetailBean(int itemType) {
        super(itemType);
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getText() {
        return text;
    }

    public int getUps() {
        return ups;
    }

    public void setUps(int ups) {
        this.ups = ups;
    }

    public boolean isPrised() {
        return prised;
    }

    public void setPrised(boolean prised) {
        this.prised = prised;
    }

    public String getCommentId() {
        return commentId;
    }
}
