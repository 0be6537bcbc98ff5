/*
 * Extends DataBean with extra String, int and long fields. Each field is public and has a getter
 * and setter that read or write it directly. The added code only stores values; it computes
 * nothing and touches nothing inherited from DataBean. Unset Strings read null, while
 * limitOrGroupBuy, shareType and specialCoed read 0, so a zero in those fields cannot be told from
 * a missing value.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import com.pribenix.taipinghuihui.bean.mall.goodsdetails.DataBean;

public class VideoGoodsBean extends DataBean {
    public String spuSid;

    public String activityPrice;
    /**
     * showGroupPeopleNumber is held as a String, so using it as a count means parsing it first.
     */
    public String showGroupPeopleNumber;
    public int limitOrGroupBuy;

    public int shareType;

    public String liveUrl;


    /**
     * activePriceDiscount is a separate field from activityPrice. Nothing here derives one from
     * the other, so updating the price leaves the discount as it was.
     */
    public String activePriceDiscount;

    public String specialName;
    public String specialLogoPath;
    /**
     * specialCoed is a long, and its getter and setter use long too, so values beyond the int
     * range are kept without truncation.
     */
    public long specialCoed;

    public String getActivePriceDiscount() {
        return activePriceDiscount;
    }

    public void setActivePriceDiscount(String activePriceDiscount) {
        this.activePriceDiscount = activePriceDiscount;
    }


    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }


    public int getLimitOrGroupBuy() {
        return limitOrGroupBuy;
    }

    public void setLimitOrGroupBuy(int limitOrGroupBuy) {
        this.limitOrGroupBuy = limitOrGroupBuy;
    }


    public String getShowGroupPeopleNumber() {
        return showGroupPeopleNumber;
    }

    public void setShowGroupPeopleNumber(String showGroupPeopleNumber) {
        this.showGroupPeopleNumber = showGroupPeopleNumber;
    }


    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }


    public String getSpuSid() {
        return spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public String getSpecialLogoPath() {
        return specialLogoPath;
    }

    public void setSpecialLogoPath(String specialLogoPath) {
        this.specialLogoPath = specialLogoPath;
    }

    public long getSpecialCoed() {
        return specialCoed;
    }

    public void setSpecialCoed(long specialCoed) {
        this.specialCoed = specialCoed;
    }
}
