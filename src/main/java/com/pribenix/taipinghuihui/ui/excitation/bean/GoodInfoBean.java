/*
 * Carries one goods record: int amounts and a limit, several text times and states, logo and QR
 * references, and many identifier strings. Every field is public and also has a getter and setter,
 * and the class implements Serializable, so an instance can go through Java object streams with
 * all its fields. getState is the only method that changes what it returns: a null state comes
 * back as an empty string, while every other getter returns its field as is.
 */
package com.pribenix.taipinghuihui.ui.excitation.bean;

import java.io.Serializable;

public class GoodInfoBean implements Serializable{


    /**
     * abandonAmount, cashAmount, getAmount and limitAmount are ints and start at 0;
     * UserGoodListBean keeps the first three under the same names as strings, so copying between
     * the two needs conversion.
     */
    public int abandonAmount;
    public int cashAmount;
    public String checkName;
    /**
     * The time fields are plain strings; nothing here parses or checks their format, so whatever
     * text is stored is read back unchanged.
     */
    public String checkTime;
    public String endTime;
    public int getAmount;
    public String getTime;
    public String goodsInfo;
    public String goodsTitle;
    public String goodsType;
    public String goodsTypeName;
    /**
     * Ids and Sids come in pairs (inspireGoodId and inspireGoodSid, inspireUserGoodId and
     * inspireUserGoodSid); each is kept on its own, so setting one does not fill in the other.
     */
    public String inspireGoodId;
    public String inspireGoodSid;
    public String inspireId;
    public String inspireUserGoodId;
    public String inspireUserGoodSid;
    public String inspireUserId;
    public int limitAmount;
    /**
     * logoId and logoPath, like qrCode and qrCodePath, are stored separately and never derived
     * from each other here.
     */
    public String logoId;
    public String logoPath;
    public String qrCode;
    public String qrCodePath;
    public String startTime;
    /**
     * The only field given null handling on read; see getState.
     */
    public String state;
    public String stateName;
    public String ticketCode;
    /**
     * Both flags are false until set.
     */
    public boolean abandon;
    public boolean cashable;
    /**
     * Two strings with no link between them here; neither is computed from the other or from the
     * int amounts.
     */
    public String unitValueAmount;
    public String unitValueAmountLong;


    public int getAbandonAmount() {
        return abandonAmount;
    }

    public int getCashAmount() {
        return cashAmount;
    }

    public String getCheckName() {
        return checkName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGetAmount() {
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

    public String getInspireGoodId() {
        return inspireGoodId;
    }

    public String getInspireGoodSid() {
        return inspireGoodSid;
    }

    public String getInspireId() {
        return inspireId;
    }

    public String getInspireUserGoodId() {
        return inspireUserGoodId;
    }

    public String getInspireUserGoodSid() {
        return inspireUserGoodSid;
    }

    public String getInspireUserId() {
        return inspireUserId;
    }

    public int getLimitAmount() {
        return limitAmount;
    }

    public String getLogoId() {
        return logoId;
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

    public String getStartTime() {
        return startTime;
    }

    public String getState() {
        // Mapping null to an empty string lets callers compare or switch on the result without a
        // null check, so a record whose state was never set returns an empty string here; the
        // public field itself still holds null, so direct field reads do not get this guard.
        return state == null ? "" : state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public boolean isAbandon() {
        return abandon;
    }

    public boolean isCashable() {
        return cashable;
    }

    public String getUnitValueAmount() {
        return unitValueAmount;
    }

    public String getUnitValueAmountLong() {
        return unitValueAmountLong;
    }



    public void setAbandonAmount(int abandonAmount) {
        this.abandonAmount = abandonAmount;
    }

    public void setCashAmount(int cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGetAmount(int getAmount) {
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

    public void setInspireGoodId(String inspireGoodId) {
        this.inspireGoodId = inspireGoodId;
    }

    public void setInspireGoodSid(String inspireGoodSid) {
        this.inspireGoodSid = inspireGoodSid;
    }

    public void setInspireId(String inspireId) {
        this.inspireId = inspireId;
    }

    public void setInspireUserGoodId(String inspireUserGoodId) {
        this.inspireUserGoodId = inspireUserGoodId;
    }

    public void setInspireUserGoodSid(String inspireUserGoodSid) {
        this.inspireUserGoodSid = inspireUserGoodSid;
    }

    public void setInspireUserId(String inspireUserId) {
        this.inspireUserId = inspireUserId;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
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

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Null may be stored; getState will still return an empty string for it.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setAbandon(boolean abandon) {
        this.abandon = abandon;
    }

    public void setCashable(boolean cashable) {
        this.cashable = cashable;
    }

    public void setUnitValueAmount(String unitValueAmount) {
        this.unitValueAmount = unitValueAmount;
    }

    public void setUnitValueAmountLong(String unitValueAmountLong) {
        this.unitValueAmountLong = unitValueAmountLong;
    }
}
