/*
 * Holds link, user, card, goods, coupon, agent organisation and channel values as public fields,
 * each with a getter and setter. Only getNavToPage alters its result. Every other getter returns
 * the field as is, so absent values are null, or 0 for isShare.
 */
package com.pribenix.taipinghuihui.bean.share_bean;

public class WeixinJsonBean {

    public String couponCode;
    public String navToPage;
    public String articleLinkId;
    public String goodsLinkId;
    public String linkId;
    public String userId;
    public String cardTypeEnum;
    /**
     * An int here, so a missing value reads as 0. WeiXinPosterShareBean keeps the same name as a
     * String.
     */
    public int isShare; //int类型
    public String userName;
    public String shareUserId;
    public String cardSourceEnum;
    public String mainimage;

    public String getAgentOrganName() {
        return agentOrganName;
    }

    public void setAgentOrganName(String agentOrganName) {
        this.agentOrganName = agentOrganName;
    }

    public String agentOrganName;

    public String getMainimage() {
        return mainimage;
    }

    public void setMainimage(String mainimage) {
        this.mainimage = mainimage;
    }



    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Null becomes "", so callers can compare or route on the page without a null check. Any set
     * value, including a blank one, passes through unchanged.
     */
    public String getNavToPage() {
        return navToPage == null ? "" : navToPage;
    }

    public void setNavToPage(String navToPage) {
        this.navToPage = navToPage;
    }

    public String getArticleLinkId() {
        return articleLinkId;
    }

    public void setArticleLinkId(String articleLinkId) {
        this.articleLinkId = articleLinkId;
    }

    public String getGoodsLinkId() {
        return goodsLinkId;
    }

    public void setGoodsLinkId(String goodsLinkId) {
        this.goodsLinkId = goodsLinkId;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCardTypeEnum() {
        return cardTypeEnum;
    }

    public void setCardTypeEnum(String cardTypeEnum) {
        this.cardTypeEnum = cardTypeEnum;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getCardSourceEnum() {
        return cardSourceEnum;
    }

    public void setCardSourceEnum(String cardSourceEnum) {
        this.cardSourceEnum = cardSourceEnum;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    /**
     * Declared after its accessors; the pair simply stores and returns it.
     */
    public String spuSid;

    public String getGroupBuyingSid() {
        return groupBuyingSid;
    }

    public void setGroupBuyingSid(String groupBuyingSid) {
        this.groupBuyingSid = groupBuyingSid;
    }

    /**
     * Like spuSid, a plain String with pass-through accessors; it defaults to null.
     */
    public String groupBuyingSid;

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    /**
     * Stored and returned unchanged; no fallback applies when it is null.
     */
    public String sourceCode;

    /**
     * Pass-through accessor pair for the agentOrganCode field declared just below.
     */
    public String getAgentOrganCode() {
        return agentOrganCode;
    }

    public void setAgentOrganCode(String agentOrganCode) {
        this.agentOrganCode = agentOrganCode;
    }

    /**
     * 代理组织
     */
    public String agentOrganCode;
}
