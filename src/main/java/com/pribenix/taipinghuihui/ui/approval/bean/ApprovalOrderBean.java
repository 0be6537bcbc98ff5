/*
 * Holds the detail of an order approval. The applicant, audit state, organisation and date fields
 * match ApprovalDetailSonBean. On top of those it adds a deal date, the merchant record, and a
 * list of shipping records, next to the shared reject and goods beans. All values are stored as
 * received, and the getters add no defaults.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

import java.util.List;

public class ApprovalOrderBean {

    public String applicantMail;
    public String applicantName;
    public String applicantPhone;
    public int auditState;
    public String auditStateDesc;
    public String beginDate;
    /**
     * Like the other dates it is a plain string, so any ordering or formatting is up to the
     * caller.
     */
    public String dealDate;
    public String endDate;
    public ApprovalMerchantInfoBean merchantInfo;
    public String orgName;
    public ApprovalRejectBean rejectInfo;
    /**
     * One entry per shipping record. The list may be null or empty, and callers must handle both.
     */
    public List<ApprovalShippingBean> shippingInfos;
    public ApprovalGoodsInfoBean spuInfo;

    public String getApplicantMail() {
        return applicantMail;
    }

    public void setApplicantMail(String applicantMail) {
        this.applicantMail = applicantMail;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantPhone() {
        return applicantPhone;
    }

    public void setApplicantPhone(String applicantPhone) {
        this.applicantPhone = applicantPhone;
    }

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

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public ApprovalMerchantInfoBean getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(ApprovalMerchantInfoBean merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public ApprovalRejectBean getRejectInfo() {
        return rejectInfo;
    }

    public void setRejectInfo(ApprovalRejectBean rejectInfo) {
        this.rejectInfo = rejectInfo;
    }

    public List<ApprovalShippingBean> getShippingInfos() {
        return shippingInfos;
    }

    public void setShippingInfos(List<ApprovalShippingBean> shippingInfos) {
        this.shippingInfos = shippingInfos;
    }

    public ApprovalGoodsInfoBean getSpuInfo() {
        return spuInfo;
    }

    public void setSpuInfo(ApprovalGoodsInfoBean spuInfo) {
        this.spuInfo = spuInfo;
    }
}
