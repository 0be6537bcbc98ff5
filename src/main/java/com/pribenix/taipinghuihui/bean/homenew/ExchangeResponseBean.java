/*
 * Response for a prize exchange shaped as a prize record. campaignId and prizeKey are doubles and
 * every other field is a String. Each String getter turns null into "" and each setter stores its
 * value as given.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class ExchangeResponseBean {

    /**
     * As doubles, campaignId and prizeKey print with a fraction: 12 concatenated into a String
     * gives "12.0".
     */
    public double campaignId;
    /**
     * couponAmount, requiredPoints and restPrizeCount are Strings here, while ExchangeBean types
     * them as int, double and int. Their getters give "" on null, which Integer.parseInt rejects
     * with NumberFormatException.
     */
    public String couponAmount;
    public String createdTime;
    public String prizeImagePath;
    public double prizeKey;
    public String prizeName;
    public String prizeRemark;
    public String prizeType;
    public String requiredPoints;
    public String restPrizeCount;
    public String sid;
    /**
     * sort is a String, so if it is compared as text, "10" orders before "9".
     */
    public String sort;
    public String updatedTime;

    /**
     * Returns the raw double, 0.0 when never set.
     */
    public double getCampaignId() {
        return campaignId;
    }

    public String getCouponAmount() {
        return couponAmount == null ? "" : couponAmount;
    }

    public String getCreatedTime() {
        return createdTime == null ? "" : createdTime;
    }

    public String getPrizeImagePath() {
        return prizeImagePath == null ? "" : prizeImagePath;
    }

    public double getPrizeKey() {
        return prizeKey;
    }

    public String getPrizeName() {
        return prizeName == null ? "" : prizeName;
    }

    public String getPrizeRemark() {
        return prizeRemark == null ? "" : prizeRemark;
    }

    public String getPrizeType() {
        return prizeType == null ? "" : prizeType;
    }

    public String getRequiredPoints() {
        return requiredPoints == null ? "" : requiredPoints;
    }

    public String getRestPrizeCount() {
        return restPrizeCount == null ? "" : restPrizeCount;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public String getSort() {
        return sort == null ? "" : sort;
    }

    public String getUpdatedTime() {
        return updatedTime == null ? "" : updatedTime;
    }

    public void setCampaignId(double campaignId) {
        this.campaignId = campaignId;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setPrizeImagePath(String prizeImagePath) {
        this.prizeImagePath = prizeImagePath;
    }

    public void setPrizeKey(double prizeKey) {
        this.prizeKey = prizeKey;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setPrizeRemark(String prizeRemark) {
        this.prizeRemark = prizeRemark;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public void setRequiredPoints(String requiredPoints) {
        this.requiredPoints = requiredPoints;
    }

    public void setRestPrizeCount(String restPrizeCount) {
        this.restPrizeCount = restPrizeCount;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
