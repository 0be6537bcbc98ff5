/*
 * Holds one company approval entry: the company name, the submit time, and the audit state as a
 * code plus its status text.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

/**
 * 公司审批单
 */
public class ApprovalCompanyBean {

    public String approvalStatusDes;
    /**
     * An unset int code reads as 0, which cannot be told apart from a real state 0.
     */
    public int auditState;
    public String companyName;
    public String submitTime;

    public String getApprovalStatusDes() {
        return approvalStatusDes;
    }

    public void setApprovalStatusDes(String approvalStatusDes) {
        this.approvalStatusDes = approvalStatusDes;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
