/*
 * Holds one customer's profile, source and label data as public mutable fields in a Serializable
 * object, with a getter and setter for each field. Every getter of a String field turns null into
 * "", so display code can use the result without null checks, while the setters store whatever
 * they are given, null included. The two int levels also get description getters that map 0 to ""
 * and hand any other value to StringUtils.toChineseNumeral. The label list is the one field whose
 * getter passes null through.
 */
package com.pribenix.taipinghuihui.ui.guest.customers;

import app.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Because the fields are public, code that reads them directly rather than through the getters can
 * still see null values; the empty-string rule holds only for the getters.
 */
public class CustomerBean implements Serializable {
    public String userSid;
    public String recentBehavior;
    public String activeTime;
    public String sourceId;
    public String nickName;
    public String noteName;
    public String openId;
    /**
     * A level of 0, which is also the default when nothing sets it, is treated by getLevelDes as
     * having no level to show.
     */
    public int level;
    public String gender;
    public String tpUserSid;
    public String lastClueType;
    public String sourceName;
    public String sourceOpenId;
    public int sourceLevel;
    public String avatarImagePath;
    public boolean newCustomer;
    public String sourceHeadImg;
    /**
     * Kept as the exact list reference that was set; neither the setter nor the getter copies it,
     * and it stays null until set.
     */
    public List<CustomerLabelVOsBean> labelVOs;
    public String mobile;
    public String address;
    public String winTime;
    public String winSource;
    public String userId;

    public String getUserSid() {
        return userSid == null ? "" : userSid;
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }

    public String getRecentBehavior() {
        return recentBehavior == null ? "" : recentBehavior;
    }

    public void setRecentBehavior(String recentBehavior) {
        this.recentBehavior = recentBehavior;
    }

    public String getActiveTime() {
        return activeTime == null ? "" : activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getSourceId() {
        return sourceId == null ? "" : sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNoteName() {
        return noteName == null ? "" : noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getOpenId() {
        return openId == null ? "" : openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Example: level 0 returns "" without calling StringUtils, and level 3 returns
     * StringUtils.toChineseNumeral(3). Negative values are not 0, so they are passed to the
     * converter as well.
     */
    public String getLevelDes() {
        return level == 0 ? "" : StringUtils.toChineseNumeral(level);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getTpUserSid() {
        return tpUserSid == null ? "" : tpUserSid;
    }

    public void setTpUserSid(String tpUserSid) {
        this.tpUserSid = tpUserSid;
    }

    public String getLastClueType() {
        return lastClueType == null ? "" : lastClueType;
    }

    public void setLastClueType(String lastClueType) {
        this.lastClueType = lastClueType;
    }

    public String getSourceName() {
        return sourceName == null ? "" : sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceOpenId() {
        return sourceOpenId == null ? "" : sourceOpenId;
    }

    public void setSourceOpenId(String sourceOpenId) {
        this.sourceOpenId = sourceOpenId;
    }

    public int getSourceLevel() {
        return sourceLevel;
    }

    /**
     * Same rule as getLevelDes, applied to sourceLevel: 0 gives "", and any other value, negatives
     * included, goes to StringUtils.toChineseNumeral.
     */
    public String getSourceLevelDes() {
        return sourceLevel == 0 ? "" : StringUtils.toChineseNumeral(sourceLevel);
    }

    public void setSourceLevel(int sourceLevel) {
        this.sourceLevel = sourceLevel;
    }

    public String getAvatarImagePath() {
        return avatarImagePath == null ? "" : avatarImagePath;
    }

    public void setAvatarImagePath(String avatarImagePath) {
        this.avatarImagePath = avatarImagePath;
    }

    public boolean isNewCustomer() {
        // Returns the raw field, which is false unless set, since a primitive has no null case to
        // guard.
        return newCustomer;
    }

    public void setNewCustomer(boolean newCustomer) {
        this.newCustomer = newCustomer;
    }

    public String getSourceHeadImg() {
        return sourceHeadImg == null ? "" : sourceHeadImg;
    }

    public void setSourceHeadImg(String sourceHeadImg) {
        this.sourceHeadImg = sourceHeadImg;
    }

    public List<CustomerLabelVOsBean> getLabelVOs() {
        // Callers must null-check the result, and changes made to the returned list also change
        // this bean's labels.
        return labelVOs;
    }

    public void setLabelVOs(List<CustomerLabelVOsBean> labelVOs) {
        this.labelVOs = labelVOs;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWinTime() {
        return winTime == null ? "" : winTime;
    }

    public void setWinTime(String winTime) {
        this.winTime = winTime;
    }

    public String getWinSource() {
        return winSource == null ? "" : winSource;
    }

    public void setWinSource(String winSource) {
        this.winSource = winSource;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
