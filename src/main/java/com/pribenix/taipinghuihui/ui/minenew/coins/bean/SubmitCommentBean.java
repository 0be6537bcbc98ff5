/*
 * A mutable carrier for one product comment: it links the comment to a product, attribute code and
 * order, and holds the text, four separate integer scores, a list of picture strings and channel
 * and avatar fields. Every field is public and also has a plain getter and setter, so callers may
 * fill it either way. Nothing here checks, trims or copies a value.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

import java.util.List;

/**
 * A product comment sent to the server (new or modified).
 */
public class SubmitCommentBean {

    /**
     * The no-argument constructor leaves every String and the picture list null and every score 0,
     * so a score that was never set reads as 0 rather than as absent.
     */
    public SubmitCommentBean() {
    }

    public String commentId;
    public String productId;
    public String productAttrCode;
    public String orderNum;
    public String content;
    /**
     * No range is checked for any of the four scores, so whatever int the caller sets is kept as
     * is.
     */
    public int productScore;
    public int packingScore;
    public int sendScore;
    public int afterScore;
    /**
     * setCommentPic stores the caller's list by reference and getCommentPic returns that same
     * list, so later changes to the caller's list show up here too.
     */
    public List<String> commentPic;
    public String channelName;
    public String channelSid;
    public String userAvatar;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductAttrCode() {
        return productAttrCode;
    }

    public void setProductAttrCode(String productAttrCode) {
        this.productAttrCode = productAttrCode;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getProductScore() {
        return productScore;
    }

    public void setProductScore(int productScore) {
        this.productScore = productScore;
    }

    public int getPackingScore() {
        return packingScore;
    }

    public void setPackingScore(int packingScore) {
        this.packingScore = packingScore;
    }

    public int getSendScore() {
        return sendScore;
    }

    public void setSendScore(int sendScore) {
        this.sendScore = sendScore;
    }

    public int getAfterScore() {
        return afterScore;
    }

    public void setAfterScore(int afterScore) {
        this.afterScore = afterScore;
    }

    public List<String> getCommentPic() {
        return commentPic;
    }

    public void setCommentPic(List<String> commentPic) {
        this.commentPic = commentPic;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelSid() {
        return channelSid;
    }

    public void setChannelSid(String channelSid) {
        this.channelSid = channelSid;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

}
