/*
 * Holds one summary entry: campaignName, campaignSid and a created time as strings, whose getters
 * return "" for null, and an int checkNum that reads 0 when unset; setters store values unchanged.
 */
package com.pribenix.taipinghuihui.ui.mine.bean;

public class WriteOffListBean {
    public String campaignName;
    public String campaignSid;
    public int checkNum;
    public String createdTime;

    public String getCampaignName() {
        if (null == campaignName) {
            return "";
        }
        return campaignName;
    }

    public String getCampaignSid() {
        if (null == campaignSid) {
            return "";
        }
        return campaignSid;
    }

    /**
     * An int cannot be null, so no check is made and an unset count reads as 0.
     */
    public int getCheckNum() {
        return checkNum;
    }

    public String getCreatedTime() {
        if (null == createdTime) {
            return "";
        }
        return createdTime;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setCampaignSid(String campaignSid) {
        this.campaignSid = campaignSid;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
