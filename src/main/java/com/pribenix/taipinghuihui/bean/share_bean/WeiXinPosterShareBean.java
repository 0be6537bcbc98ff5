/*
 * Holds twenty String fields for one poster share, each with a getter and setter that store and
 * return the value unchanged. There is no validation or defaulting, so an unset field reads back
 * as null. The one-letter fields are handled exactly like the named ones.
 */
package com.pribenix.taipinghuihui.bean.share_bean;

public class WeiXinPosterShareBean {

    public String a;
    public String articleLinkId;
    public String cardSourceEnum;
    public String cardTypeEnum;
    public String goodsLinkId;
    public String img;
    /**
     * A String here, whereas WeixinJsonBean declares a field of the same name as int. Moving
     * values between the two beans needs an explicit conversion for this field.
     */
    public String isShare;
    public String l;
    public String linkId;
    public String n;
    public String name;
    public String navToPage;
    public String posterId;
    public String s;
    /**
     * sharerId and shareUserId are separate fields with separate accessors; setting one leaves the
     * other untouched.
     */
    public String sharerId;
    public String shareUserId;
    public String userCardSid;
    /**
     * userId and userSid are likewise independent, and so are userCardSid and linkId relative to
     * goodsLinkId and articleLinkId.
     */
    public String userId;
    public String userName;
    public String userSid;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getArticleLinkId() {
        return articleLinkId;
    }

    public void setArticleLinkId(String articleLinkId) {
        this.articleLinkId = articleLinkId;
    }

    public String getCardSourceEnum() {
        return cardSourceEnum;
    }

    public void setCardSourceEnum(String cardSourceEnum) {
        this.cardSourceEnum = cardSourceEnum;
    }

    public String getCardTypeEnum() {
        return cardTypeEnum;
    }

    public void setCardTypeEnum(String cardTypeEnum) {
        this.cardTypeEnum = cardTypeEnum;
    }

    public String getGoodsLinkId() {
        return goodsLinkId;
    }

    public void setGoodsLinkId(String goodsLinkId) {
        this.goodsLinkId = goodsLinkId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Returns the raw String, so a caller testing it must compare text; null is possible when
     * unset.
     */
    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNavToPage() {
        return navToPage;
    }

    public void setNavToPage(String navToPage) {
        this.navToPage = navToPage;
    }

    public String getPosterId() {
        return posterId;
    }

    public void setPosterId(String posterId) {
        this.posterId = posterId;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getSharerId() {
        return sharerId;
    }

    public void setSharerId(String sharerId) {
        this.sharerId = sharerId;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getUserCardSid() {
        return userCardSid;
    }

    public void setUserCardSid(String userCardSid) {
        this.userCardSid = userCardSid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSid() {
        return userSid;
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }
}
