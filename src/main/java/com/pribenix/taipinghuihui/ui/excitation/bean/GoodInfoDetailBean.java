/*
 * Holds a short goods description: two boolean flags, title, info, type, logo path and a sid
 * string. Fields are public and mirrored by plain getters and setters with no checks, so a null or
 * empty value is stored and returned unchanged.
 */
package com.pribenix.taipinghuihui.ui.excitation.bean;

public class GoodInfoDetailBean {

    /**
     * abandon : true
     * cashable : true
     * goodsInfo : string
     * goodsTitle : string
     * goodsType : string
     * logoPath : string
     * sid : string
     */

    public boolean abandon;
    public boolean cashable;
    public String goodsInfo;
    public String goodsTitle;
    public String goodsType;
    public String logoPath;
    /**
     * Unlike GoodInfoBean, which splits identifiers into several Id and Sid fields, this class
     * carries a single sid.
     */
    public String sid;

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getSid() {
        return sid;
    }

    /**
     * Both flags are false until set.
     */
    public boolean isAbandon() {
        return abandon;
    }

    public boolean isCashable() {
        return cashable;
    }

    public void setAbandon(boolean abandon) {
        this.abandon = abandon;
    }

    public void setCashable(boolean cashable) {
        this.cashable = cashable;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
