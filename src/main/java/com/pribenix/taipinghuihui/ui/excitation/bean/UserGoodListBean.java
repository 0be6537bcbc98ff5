/*
 * Describes one goods entry that is also a list item: it extends DoubleItemEntity, passing the
 * item type up through its only constructor, and adds goods, conference, shop and QR fields. All
 * goods fields are public and mirrored by getter and setter pairs that store and return values
 * unchanged, nulls included. showQrCode is a plain flag, separate from the qrCode and qrCodePath
 * data, that starts false and changes only through its setter or direct field access.
 */
package com.pribenix.taipinghuihui.ui.excitation.bean;

import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

public class UserGoodListBean extends DoubleItemEntity {


    /**
     * Both booleans are false until set; abandonAmount, cashAmount and getAmount are strings here,
     * unlike the int fields of the same names in GoodInfoBean and InspireJsEntity.
     */
    public boolean abandon;
    public String abandonAmount;
    public String cashAmount;
    public boolean cashable;
    public String checkTime;
    /**
     * Among the beans alongside it, only this one has the conference begin time, end time and
     * place. All three are raw strings with no parsing or ordering check, so an end time earlier
     * than the begin time is stored as given.
     */
    public String conferenceBeginTime;
    public String conferenceEndTime;
    public String conferencePlace;
    /**
     * couponMoney is text, so any numeric use needs parsing by the caller.
     */
    public String couponMoney;
    public String getAmount;
    public String getTime;
    public String goodsInfo;
    public String goodsTitle;
    public String goodsType;
    public String goodsTypeName;
    public String inspireGoodSid;
    public String inspireUserGoodSid;
    /**
     * limitAmount stays an int, as in GoodInfoBean, and is 0 until set.
     */
    public int limitAmount;
    public String logoPath;
    public String qrCode;
    public String qrCodePath;
    /**
     * shopName, skuSid and spuSid have no counterparts in GoodInfoBean, so a copy built only from
     * that bean's fields would leave them null.
     */
    public String shopName;
    public String skuSid;
    public String spuSid;
    public String state;
    public String stateName;
    public String ticketCode;
    public String unitValueAmount;

    /**
     * Kept apart from qrCode and qrCodePath; setting it neither loads nor checks either of them.
     */
    public boolean showQrCode;

    public boolean isShowQrCode() {
        return showQrCode;
    }

    public void setShowQrCode(boolean showQrCode) {
        this.showQrCode = showQrCode;
    }

    /**
     * As the only constructor, it makes every instance take an item type, which is handed to
     * DoubleItemEntity.
     */
    public UserGoodListBean(int itemType) {
        super(itemType);
    }

    public boolean isAbandon() {
        return abandon;
    }

    public String getAbandonAmount() {
        return abandonAmount;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public boolean isCashable() {
        return cashable;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getConferenceBeginTime() {
        return conferenceBeginTime;
    }

    public String getConferenceEndTime() {
        return conferenceEndTime;
    }

    public String getConferencePlace() {
        return conferencePlace;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getGetAmount() {
        return getAmount;
    }

    public String getGetTime() {
        return getTime;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public String getInspireGoodSid() {
        return inspireGoodSid;
    }

    public String getInspireUserGoodSid() {
        return inspireUserGoodSid;
    }

    public int getLimitAmount() {
        return limitAmount;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getQrCodePath() {
        return qrCodePath;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSkuSid() {
        return skuSid;
    }

    public String getSpuSid() {
        return spuSid;
    }

    /**
     * Returns state unchanged, null included; unlike GoodInfoBean.getState there is no fallback to
     * an empty string, so callers must guard before calling methods on the result.
     */
    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getUnitValueAmount() {
        return unitValueAmount;
    }


    public void setAbandon(boolean abandon) {
        this.abandon = abandon;
    }

    public void setAbandonAmount(String abandonAmount) {
        this.abandonAmount = abandonAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setCashable(boolean cashable) {
        this.cashable = cashable;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setConferenceBeginTime(String conferenceBeginTime) {
        this.conferenceBeginTime = conferenceBeginTime;
    }

    public void setConferenceEndTime(String conferenceEndTime) {
        this.conferenceEndTime = conferenceEndTime;
    }

    public void setConferencePlace(String conferencePlace) {
        this.conferencePlace = conferencePlace;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setGetAmount(String getAmount) {
        this.getAmount = getAmount;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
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

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public void setInspireGoodSid(String inspireGoodSid) {
        this.inspireGoodSid = inspireGoodSid;
    }

    public void setInspireUserGoodSid(String inspireUserGoodSid) {
        this.inspireUserGoodSid = inspireUserGoodSid;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setQrCodePath(String qrCodePath) {
        this.qrCodePath = qrCodePath;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSkuSid(String skuSid) {
        this.skuSid = skuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setUnitValueAmount(String unitValueAmount) {
        this.unitValueAmount = unitValueAmount;
    }
}
