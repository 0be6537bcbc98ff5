/*
 * Holds one detail record as public fields with getters and setters. Every String getter returns
 * "" in place of null, the two int fields read 0 when never set, and the setters store whatever
 * they receive, null included, with no checks.
 */
package com.pribenix.taipinghuihui.ui.mine.bean;

public class WriteOffDetailBean {
    /**
     * The fields are public, so code that reads them directly skips the null-to-empty rule of the
     * getters and can still see null.
     */
    public String bizId;
    public String campaignId;
    public String checkName;
    /**
     * Amounts are kept as text; nothing in this class parses or checks them, so callers must
     * convert them before doing arithmetic.
     */
    public String couponAmount;
    /**
     * Time values are stored as plain strings with no format enforced here.
     */
    public String createdTime;
    public String giveAmount;
    public String giveReason;
    public String giveState;
    public String giveTime;
    /**
     * As an int, id has no absent state: an unset id and a real id of 0 look the same.
     */
    public int id;
    public String mobile;
    public String name;
    /**
     * Same as id: 0 stands both for an unset prizeId and for a real value of 0.
     */
    public int prizeId;
    public String prizeImagePath;
    public String prizeName;
    public String prizeType;
    public String sid;
    public String sort;
    public String spuSid;
    public String state;
    public String stewardMobile;
    public String stewardName;
    public String stewardSid;
    public String updatedTime;
    public String userId;
    public String userImagePath;
    public String userSid;
    public String verificationEndTime;
    public String verificationState;

    /**
     * A stored "" and a stored null both come back as "", so callers cannot tell an empty value
     * from a missing one through this getter; the same holds for every String getter below.
     */
    public String getBizId() {
        if (null == bizId) {
            return "";
        }
        return bizId;
    }

    public String getCampaignId() {
        if (null == campaignId) {
            return "";
        }
        return campaignId;
    }

    public String getCheckName() {
        if (null == checkName) {
            return "";
        }
        return checkName;
    }

    /**
     * Returns the amount text unchanged when set, so a value such as "12.50" stays a string.
     */
    public String getCouponAmount() {
        if (null == couponAmount) {
            return "";
        }
        return couponAmount;
    }

    public String getCreatedTime() {
        if (null == createdTime) {
            return "";
        }
        return createdTime;
    }

    public String getGiveAmount() {
        if (null == giveAmount) {
            return "";
        }
        return giveAmount;
    }

    public String getGiveReason() {
        if (null == giveReason) {
            return "";
        }
        return giveReason;
    }

    public String getGiveState() {
        if (null == giveState) {
            return "";
        }
        return giveState;
    }

    public String getGiveTime() {
        if (null == giveTime) {
            return "";
        }
        return giveTime;
    }

    /**
     * No null check is needed for an int; this returns 0 when the field was never assigned.
     */
    public int getId() {
        return id;
    }

    public String getMobile() {
        if (null == mobile) {
            return "";
        }
        return mobile;
    }

    public String getName() {
        if (null == name) {
            return "";
        }
        return name;
    }

    /**
     * Like getId, this returns 0 when nothing was stored.
     */
    public int getPrizeId() {
        return prizeId;
    }

    public String getPrizeImagePath() {
        if (null == prizeImagePath) {
            return "";
        }
        return prizeImagePath;
    }

    public String getPrizeName() {
        if (null == prizeName) {
            return "";
        }
        return prizeName;
    }

    public String getPrizeType() {
        if (null == prizeType) {
            return "";
        }
        return prizeType;
    }

    public String getSid() {
        if (null == sid) {
            return "";
        }
        return sid;
    }

    public String getSort() {
        if (null == sort) {
            return "";
        }
        return sort;
    }

    public String getSpuSid() {
        if (null == spuSid) {
            return "";
        }
        return spuSid;
    }

    public String getState() {
        if (null == state) {
            return "";
        }
        return state;
    }

    public String getStewardMobile() {
        if (null == stewardMobile) {
            return "";
        }
        return stewardMobile;
    }

    public String getStewardName() {
        if (null == stewardName) {
            return "";
        }
        return stewardName;
    }

    public String getStewardSid() {
        if (null == stewardSid) {
            return "";
        }
        return stewardSid;
    }

    public String getUpdatedTime() {
        if (null == updatedTime) {
            return "";
        }
        return updatedTime;
    }

    /**
     * The user id comes back as text, "" when unset; it is not converted to a number here.
     */
    public String getUserId() {
        if (null == userId) {
            return "";
        }
        return userId;
    }

    public String getUserImagePath() {
        if (null == userImagePath) {
            return "";
        }
        return userImagePath;
    }

    public String getUserSid() {
        if (null == userSid) {
            return "";
        }
        return userSid;
    }

    public String getVerificationEndTime() {
        if (null == verificationEndTime) {
            return "";
        }
        return verificationEndTime;
    }

    public String getVerificationState() {
        if (null == verificationState) {
            return "";
        }
        return verificationState;
    }

    /**
     * Setters assign the argument as is; passing null is allowed and is later masked by the
     * matching getter.
     */
    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public void setGiveReason(String giveReason) {
        this.giveReason = giveReason;
    }

    public void setGiveState(String giveState) {
        this.giveState = giveState;
    }

    public void setGiveTime(String giveTime) {
        this.giveTime = giveTime;
    }

    /**
     * Overwrites id directly; no range check is made, so negative values are kept.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public void setPrizeImagePath(String prizeImagePath) {
        this.prizeImagePath = prizeImagePath;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStewardMobile(String stewardMobile) {
        this.stewardMobile = stewardMobile;
    }

    public void setStewardName(String stewardName) {
        this.stewardName = stewardName;
    }

    public void setStewardSid(String stewardSid) {
        this.stewardSid = stewardSid;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Stores the user id text unchanged; an empty string here reads back the same as null through
     * getUserId.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }

    /**
     * Accepts any text for the end time; nothing in this class compares it with other times.
     */
    public void setVerificationEndTime(String verificationEndTime) {
        this.verificationEndTime = verificationEndTime;
    }

    /**
     * Like the other setters, this keeps null, which getVerificationState then turns into "".
     */
    public void setVerificationState(String verificationState) {
        this.verificationState = verificationState;
    }
}
