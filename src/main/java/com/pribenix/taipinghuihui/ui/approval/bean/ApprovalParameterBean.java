/*
 * Pairs a display title with its value, for use as one row of label/value text.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

public class ApprovalParameterBean {

    public String approvalTitle;
    public String approvalValue;

    /**
     * There is no no-argument constructor, so every instance has both fields set at creation,
     * though either may still be null.
     */
    public ApprovalParameterBean(String approvalTitle, String approvalValue) {
        this.approvalTitle = approvalTitle;
        this.approvalValue = approvalValue;
    }

    public String getApprovalTitle() {
        return approvalTitle;
    }

    public void setApprovalTitle(String approvalTitle) {
        this.approvalTitle = approvalTitle;
    }

    public String getApprovalValue() {
        return approvalValue;
    }

    public void setApprovalValue(String approvalValue) {
        this.approvalValue = approvalValue;
    }
}
