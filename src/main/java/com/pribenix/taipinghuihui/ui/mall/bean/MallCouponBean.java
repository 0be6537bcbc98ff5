/*
 * Holds one points-mall coupon record as plain data. Every value sits in a public field, and every
 * field also has a getter and setter that read or write that same field, so both routes see one
 * value. No method computes, checks or converts anything: callers fill the fields and read them
 * back unchanged. Unset int fields read as 0, and unset String and List fields read as null.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import java.util.List;

/**
 * 积分商场兑换券对象
 */
public class MallCouponBean {

    /**
     * allCount, nowCount, sendCount, limitCount, limitDay and validDay are primitive ints, so they
     * have no null state, and a value that was never set reads the same as a real zero.
     */
    public int allCount;
    public int costAssume;
    public String couName;
    public String coupGetSid;
    public String coupState;
    public int coutType;
    /**
     * createdTime, startTime and endTime are kept as unparsed Strings, so any date comparison must
     * parse them first and must handle null when they were never set.
     */
    public String createdTime;
    public String endTime;
    /**
     * fullNum and subNum are Strings rather than numbers, so any amount arithmetic on them needs
     * parsing and a null check first.
     */
    public String fullNum;
    /**
     * This field's name starts with "get", so its accessors are getGetEndTime and setGetEndTime.
     * The method getEndTime() returns endTime instead, which is easy to mix up when editing.
     */
    public String getEndTime;
    public String getStartTime;
    public int id;
    public int limitCount;
    public int limitDay;
    public int linkType;
    public String linkValue;
    public int nowCount;
    public int promotionActInfoId;
    public int qrActive;
    public int rang;
    public int sendCount;
    public String sendType;
    public String serialNum;
    public String sid;
    public String startTime;
    public String subNum;
    public String useExplain;
    /**
     * usedCount is a String while the related counts allCount, nowCount and sendCount are ints, so
     * comparing it with them needs a parse.
     */
    public String usedCount;
    /**
     * getUserType hands out this same list object and setUserType stores the caller's list as
     * given, so changes made through either reference show up in the bean.
     */
    public List<String> userType;
    public int validDay;
    /**
     * startTimeStr and endTimeStr are separate fields from startTime and endTime. Nothing here
     * derives one from the other, so setting startTime leaves startTimeStr as it was.
     */
    public String startTimeStr;
    public String endTimeStr;

    public int getAllCount() {
        return allCount;
    }

    public int getCostAssume() {
        return costAssume;
    }

    public String getCouName() {
        return couName;
    }

    public String getCoupGetSid() {
        return coupGetSid;
    }

    public String getCoupState() {
        return coupState;
    }

    public int getCoutType() {
        return coutType;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFullNum() {
        return fullNum;
    }

    public String getGetEndTime() {
        return getEndTime;
    }

    public String getGetStartTime() {
        return getStartTime;
    }

    public int getId() {
        return id;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public int getNowCount() {
        return nowCount;
    }

    public int getPromotionActInfoId() {
        return promotionActInfoId;
    }

    public int getQrActive() {
        return qrActive;
    }

    public int getRang() {
        return rang;
    }

    public int getSendCount() {
        return sendCount;
    }

    public String getSendType() {
        return sendType;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getSid() {
        return sid;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubNum() {
        return subNum;
    }

    public String getUseExplain() {
        return useExplain;
    }

    public String getUsedCount() {
        return usedCount;
    }

    public List<String> getUserType() {
        return userType;
    }

    public int getValidDay() {
        return validDay;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setCostAssume(int costAssume) {
        this.costAssume = costAssume;
    }

    public void setCouName(String couName) {
        this.couName = couName;
    }

    public void setCoupGetSid(String coupGetSid) {
        this.coupGetSid = coupGetSid;
    }

    public void setCoupState(String coupState) {
        this.coupState = coupState;
    }

    public void setCoutType(int coutType) {
        this.coutType = coutType;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFullNum(String fullNum) {
        this.fullNum = fullNum;
    }

    public void setGetEndTime(String getEndTime) {
        this.getEndTime = getEndTime;
    }

    public void setGetStartTime(String getStartTime) {
        this.getStartTime = getStartTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setLimitDay(int limitDay) {
        this.limitDay = limitDay;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setNowCount(int nowCount) {
        this.nowCount = nowCount;
    }

    public void setPromotionActInfoId(int promotionActInfoId) {
        this.promotionActInfoId = promotionActInfoId;
    }

    public void setQrActive(int qrActive) {
        this.qrActive = qrActive;
    }

    public void setRang(int rang) {
        this.rang = rang;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubNum(String subNum) {
        this.subNum = subNum;
    }

    public void setUseExplain(String useExplain) {
        this.useExplain = useExplain;
    }

    public void setUsedCount(String usedCount) {
        this.usedCount = usedCount;
    }

    public void setUserType(List<String> userType) {
        this.userType = userType;
    }

    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }
}
