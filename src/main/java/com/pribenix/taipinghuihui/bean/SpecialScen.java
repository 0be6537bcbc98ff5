/*
 * Plain holder of share and navigation fields: user and sharer ids, a link id, a url, a target
 * page, an isShare int and two card enum names kept as strings. No getter applies defaults, so
 * unset strings read as null and isShare reads as 0.
 */
package com.pribenix.taipinghuihui.bean;

public class SpecialScen {
    public String shareUserId;
    public String linkId;
    public String sharerId;
    public String url;
    public String navToPage;
    public int isShare;
    public String cardSourceEnum;
    public String cardTypeEnum;

    public String getCardSourceEnum() {
        return cardSourceEnum;
    }

    public String getCardTypeEnum() {
        return cardTypeEnum;
    }

    public int getIsShare() {
        return isShare;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getNavToPage() {
        return navToPage;
    }

    /**
     * Reads the same field as getSharerId; both names return sharerId.
     */
    public String getShareId() {
        return sharerId;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public String getSharerId() {
        return sharerId;
    }

    public String getUrl() {
        return url;
    }

    public void setCardSourceEnum(String cardSourceEnum) {
        this.cardSourceEnum = cardSourceEnum;
    }

    public void setCardTypeEnum(String cardTypeEnum) {
        this.cardTypeEnum = cardTypeEnum;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setNavToPage(String navToPage) {
        this.navToPage = navToPage;
    }

    /**
     * Writes sharerId exactly as setSharerId does, so whichever of the two is called last wins.
     */
    public void setShareId(String sharerId) {
        this.sharerId = sharerId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public void setSharerId(String sharerId) {
        this.sharerId = sharerId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
