/*
 * Holds the detail of one approval entry. It has the applicant's contact details, the audit state
 * code and text, the organisation, and the date range and submit date as strings. It also has two
 * signature URLs, an optional reject record, and the goods info, using the same ApprovalRejectBean
 * and ApprovalGoodsInfoBean types as the other detail beans.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

public class ApprovalDetailSonBean {
    public String applicantMail;
    public String applicantName;
    public String applicantPhone;
    public int auditState;
    public String auditStateDesc;
    public String beginDate;
    /**
     * Both signature fields are URL strings stored as received, and any loading happens elsewhere.
     */
    public String budgetSignUrl;
    public String endDate;
    public String orgName;
    public String projectSignUrl;
    /**
     * Nested beans are null when absent, and nothing here supplies defaults.
     */
    public ApprovalRejectBean rejectInfo;
    /**
     * The same ApprovalGoodsInfoBean type fills spuInfo in ApprovalOrderBean and both goods fields
     * in ApprovalConformanceDetailBean.
     */
    public ApprovalGoodsInfoBean spuInfo;
    public String submitDate;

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

    public String getBudgetSignUrl() {
        return budgetSignUrl;
    }

    public void setBudgetSignUrl(String budgetSignUrl) {
        this.budgetSignUrl = budgetSignUrl;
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

    public String getProjectSignUrl() {
        return projectSignUrl;
    }

    public void setProjectSignUrl(String projectSignUrl) {
        this.projectSignUrl = projectSignUrl;
    }

    public ApprovalRejectBean getRejectInfo() {
        return rejectInfo;
    }

    public void setRejectInfo(ApprovalRejectBean rejectInfo) {
        this.rejectInfo = rejectInfo;
    }

    public ApprovalGoodsInfoBean getSpuInfo() {
        return spuInfo;
    }

    public void setSpuInfo(ApprovalGoodsInfoBean spuInfo) {
        this.spuInfo = spuInfo;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }
}
