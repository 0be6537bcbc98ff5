/*
 * Read-only holder for a rejection, with the approver, reason and date all as plain strings.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

import java.io.Serializable;

/**
 * Who rejected an approval and why.
 */
public class ApprovalRejectBean implements Serializable {

    public String approver;
    public String rejectReason;
    public String rejectDate;

    public String getApprover() {
        return approver;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getRejectDate() {
        return rejectDate;
    }
}
