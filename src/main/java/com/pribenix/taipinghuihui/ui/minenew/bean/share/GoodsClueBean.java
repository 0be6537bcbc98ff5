/*
 * Describes one shared-goods lead: record and product identifiers, a title, an image, a creation
 * date, a sharer id, a link id, and buy, share and view counts, all kept as strings. It implements
 * Serializable so instances can go through Java object serialization, and every field is a String,
 * which is itself Serializable.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean.share;

import java.io.Serializable;

public class GoodsClueBean implements Serializable {

    /**
     * id : 15660970356842606145
     * spuId : 43226
     * spuSid : 0442136a266e9035c7fefa02876c596f
     * goodsTitle : 伟岸源 全等比收腰长裙进口碳纤强支撑内衣空体塑型文胸芭比裙
     * mainimage :
     * sharerId : 15659794870468026641
     * createdTime : 2019-04-02
     */

    public String id;
    public String spuId;
    public String spuSid;
    public String goodsTitle;
    public String mainimage;
    /**
     * createdTime in the sample is a date with no time part.
     */
    public String createdTime;

    /**
     * sharerId, like id, holds 20-digit values in the sample, above Long.MAX_VALUE with its 19
     * digits, so they must stay text; Long.parseLong on them throws NumberFormatException.
     */
    public String sharerId;
    /**
     * The count fields and linkId are not in the sample list; they are null until set, so parsing
     * a count needs a null check first.
     */
    public String countBuy;
    public String countShare;
    public String countView;
    public String linkId;

    public String getCountBuy() {
        return countBuy;
    }

    public void setCountBuy(String countBuy) {
        this.countBuy = countBuy;
    }

    public String getCountShare() {
        return countShare;
    }

    public void setCountShare(String countShare) {
        this.countShare = countShare;
    }

    public String getCountView() {
        return countView;
    }

    public void setCountView(String countView) {
        this.countView = countView;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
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

    public String getSharerId() {
        return sharerId;
    }

    public void setSharerId(String sharerId) {
        this.sharerId = sharerId;
    }
}
