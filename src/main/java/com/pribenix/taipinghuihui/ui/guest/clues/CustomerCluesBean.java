/*
 * Serializable data holder for one tracked customer clue, the element type of the clue list the
 * model returns. It holds the customer's identity and contact fields, the clue's id, type and
 * title, an activity time, and counts per item type. All fields are String or int, so the whole
 * object serializes without extra handling. Getters and setters read and write fields directly,
 * except getTpUserSid, which maps null to an empty string.
 */
package com.pribenix.taipinghuihui.ui.guest.clues;

import java.io.Serializable;

public class CustomerCluesBean implements Serializable{

    /**
     * Count fields are primitive ints, so an absent count reads as 0.
     */
    public int spuCount;
    public String openId;
    public String clueTitle;
    public String avatarImagePath;
    /**
     * Validity is held as text rather than a boolean; this class does not interpret its value.
     */
    public String isValid;
    public String tpUserSid;
    public int topicCount;
    public String nickName;
    public int couponCount;
    public String userId;
    public String activeTime;
    public String mobile;
    public int articleCount;
    public String clueId;
    public String clueType;
    public int insuranceCount;
    public String address;
    /**
     * A plain field with no null handling, unlike tpUserSid.
     */
    public String shareUserId;

    public int getSpuCount() {
        return spuCount;
    }

    public String getOpenId() {
        return openId;
    }

    public String getClueTitle() {
        return clueTitle;
    }

    public String getAvatarImagePath() {
        return avatarImagePath;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getTpUserSid() {
        // Callers get an empty string instead of null, so they can concatenate or compare it
        // without a null check. The field itself may still be null, since the setter stores
        // whatever it is given.
        if (tpUserSid == null) {
            return "";
        } else {
            return tpUserSid;
        }
    }

    public int getTopicCount() {
        return topicCount;
    }

    public String getNickName() {
        return nickName;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getMobile() {
        return mobile;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public String getClueId() {
        return clueId;
    }

    public String getClueType() {
        return clueType;
    }

    public int getInsuranceCount() {
        return insuranceCount;
    }

    public String getAddress() {
        return address;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setSpuCount(int spuCount) {
        this.spuCount = spuCount;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setClueTitle(String clueTitle) {
        this.clueTitle = clueTitle;
    }

    public void setAvatarImagePath(String avatarImagePath) {
        this.avatarImagePath = avatarImagePath;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public void setTpUserSid(String tpUserSid) {
        this.tpUserSid = tpUserSid;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public void setClueType(String clueType) {
        this.clueType = clueType;
    }

    public void setInsuranceCount(int insuranceCount) {
        this.insuranceCount = insuranceCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }
}
