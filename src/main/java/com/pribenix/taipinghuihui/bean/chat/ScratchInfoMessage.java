/*
 * Holds one scratch-card prize message. Campaign id and prize key are ints; prize name, image
 * path, remark, sid, type and coupon amount are strings; a change flag, state, type and message
 * text complete it. String getters return an empty string for null, the ints default to 0 and the
 * flag to false when never set.
 */
package com.pribenix.taipinghuihui.bean.chat;

public class ScratchInfoMessage {
    public int campaignId;
    /**
     * Coupon amount is text returned as given; an unset value becomes an empty string rather than
     * zero.
     */
    public String couponAmount;
    /**
     * The getter isNeedChange shares this field's name, which Java allows because one is a method;
     * the setter is setNeedChange.
     */
    public boolean isNeedChange;
    public String msg;
    public String prizeImagePath;
    /**
     * An int key with no sentinel, so 0 may mean either unset or a real key.
     */
    public int prizeKey;
    public String prizeName;
    public String prizeRemark;
    public String prizeSid;
    public String prizeType;
    public String state;
    public String type;

    public int getCampaignId() {
        return campaignId;
    }

    public String getCouponAmount() {
        return couponAmount == null ? "" : couponAmount;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getPrizeImagePath() {
        return prizeImagePath == null ? "" : prizeImagePath;
    }

    public int getPrizeKey() {
        return prizeKey;
    }

    public String getPrizeName() {
        return prizeName == null ? "" : prizeName;
    }

    public String getPrizeRemark() {
        return prizeRemark == null ? "" : prizeRemark;
    }

    public String getPrizeSid() {
        return prizeSid == null ? "" : prizeSid;
    }

    public String getPrizeType() {
        return prizeType == null ? "" : prizeType;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public boolean isNeedChange() {
        return isNeedChange;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNeedChange(boolean needChange) {
        isNeedChange = needChange;
    }

    public void setPrizeImagePath(String prizeImagePath) {
        this.prizeImagePath = prizeImagePath;
    }

    public void setPrizeKey(int prizeKey) {
        this.prizeKey = prizeKey;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setPrizeRemark(String prizeRemark) {
        this.prizeRemark = prizeRemark;
    }

    public void setPrizeSid(String prizeSid) {
        this.prizeSid = prizeSid;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }
}
