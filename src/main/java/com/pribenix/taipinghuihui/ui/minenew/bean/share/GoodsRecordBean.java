/*
 * Describes one goods record: product identifiers, title, image and creation date, the share, buy
 * and case counts, a view duration and an int action type. Every field is public, and each
 * accessor reads or writes it directly.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean.share;

public class GoodsRecordBean {

    /**
     * countShare : 4
     * countBuy : 333
     * countCases : 222
     * spuId : 17719
     * id : 15487267968641586433
     * goodsTitle : 名仕兰男士短袖速干t恤短裤两件套夏季运动跑步篮球跑步套装男五件裤子速干衣训练服
     * mainimage :
     * createdTime : 2019-01-28
     * spuSid : 0d1d7f6831326efb9b2713ac00eb0cc1
     * viewDuration : 30s
     * actionType : 0
     */

    public String countShare;
    public String countBuy;
    /**
     * Counts are text, so compare them only after parsing: as strings the sample "4" sorts after
     * "333", although 4 is smaller.
     */
    public String countCases;
    public String spuId;
    /**
     * id in the sample has 20 digits, beyond Long.MAX_VALUE, so Long.parseLong would throw on it;
     * it stays a String.
     */
    public String id;
    public String goodsTitle;
    public String mainimage;
    public String createdTime;
    public String spuSid;
    /**
     * viewDuration is text with a unit suffix, such as 30s in the sample.
     */
    public String viewDuration;
    /**
     * actionType is the one primitive field, so an unset value reads as 0, the same as the sample
     * value, and a default cannot be told apart from an explicit 0.
     */
    public int actionType;

    public String getCountShare() {
        return countShare;
    }

    public void setCountShare(String countShare) {
        this.countShare = countShare;
    }

    public String getCountBuy() {
        return countBuy;
    }

    public void setCountBuy(String countBuy) {
        this.countBuy = countBuy;
    }

    public String getCountCases() {
        return countCases;
    }

    public void setCountCases(String countCases) {
        this.countCases = countCases;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getMainimage() {
        return mainimage;
    }

    public void setMainimage(String mainimage) {
        this.mainimage = mainimage;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public String getViewDuration() {
        return viewDuration;
    }

    public void setViewDuration(String viewDuration) {
        this.viewDuration = viewDuration;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
