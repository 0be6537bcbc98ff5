/*
 * Holds one project approval record for a list or detail screen, in plain public fields with
 * accessors. It carries the audit state as a numeric code plus its display text, the bidding
 * identifiers and cycle, the deal amount and merchant, and the dates, all as strings with no
 * parsing or formatting.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

/**
 * 立项单
 */
public class ApprovalBean {


    /**
     * The numeric code and auditStateDesc are filled independently, and nothing here keeps them
     * consistent.
     */
    public int auditState;
    public String auditStateDesc;
    public String beginDate;
    public int biddingCycle;
    public String biddingSid;
    /**
     * Kept as a String so the amount shows exactly as received. It has a setter but no getter, so
     * readers use the public field.
     */
    public String dealAmount;
    public String dealMerchantName;
    public String endDate;
    public String orgName;
    public String spuName;
    public String spuPicUrl;
    public String submitDate;

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getAuditStateDesc() {
        return auditStateDesc;
    }

    public void setAuditStateDesc(String auditStateDesc) {
        this.auditStateDesc = auditStateDesc;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public int getBiddingCycle() {
        return biddingCycle;
    }

    public void setBiddingCycle(int biddingCycle) {
        this.biddingCycle = biddingCycle;
    }

    public String getBiddingSid() {
        return biddingSid;
    }

    public void setBiddingSid(String biddingSid) {
        this.biddingSid = biddingSid;
    }

    public void setDealAmount(String dealAmount) {
        this.dealAmount = dealAmount;
    }

    /**
     * Declared to return Object even though the field is a String, so callers must cast it or call
     * toString to use it as text.
     */
    public Object getDealMerchantName() {
        return dealMerchantName;
    }

    public void setDealMerchantName(String dealMerchantName) {
        this.dealMerchantName = dealMerchantName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getSpuPicUrl() {
        return spuPicUrl;
    }

    public void setSpuPicUrl(String spuPicUrl) {
        this.spuPicUrl = spuPicUrl;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }
}
