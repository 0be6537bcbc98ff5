/*
 * One customer's summary on a shared product: nickname, avatar address, a creation time as text
 * and six integer counters, all read-only through getters.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean.share;

/**
 * A customer's activity on a shared product: views, shares, purchases.
 */
public class GoodsClueDetailBean {

    public String nickName;
    public String headImgUrl;
    public String createdTime;
    /**
     * The counters come in pairs (countView/countViewd, countShare/countShared,
     * countBuy/countBought). Each pair keeps two separate totals, and all start at zero when
     * unset.
     */
    public int countView;
    public int countViewd;
    public int countShare;
    public int countShared;
    public int countBuy;
    public int countBought;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getCountView() {
        return countView;
    }

    public int getCountViewd() {
        return countViewd;
    }

    public int getCountShare() {
        return countShare;
    }

    public int getCountShared() {
        return countShared;
    }

    public int getCountBuy() {
        return countBuy;
    }

    public int getCountBought() {
        return countBought;
    }

}
