/*
 * Marquee entry data read by FakeAdapter: area, user name, a minute count, campaign name, plus id
 * and created and updated times. String getters return "" for null.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class FakeBean {

    public String area;
    public String campaignName;
    /**
     * createdTime and updatedTime are Strings and are not parsed here.
     */
    public String createdTime;
    public int id;
    /**
     * Printed as-is before the minutes text in FakeAdapter, so an unset value shows as "0".
     */
    public int number;
    public String updatedTime;
    public String userName;

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getCampaignName() {
        return campaignName == null ? "" : campaignName;
    }

    public String getCreatedTime() {
        return createdTime == null ? "" : createdTime;
    }

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getUpdatedTime() {
        return updatedTime == null ? "" : updatedTime;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
