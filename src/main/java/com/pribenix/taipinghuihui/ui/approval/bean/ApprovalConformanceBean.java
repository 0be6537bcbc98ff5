/*
 * Read-only data holder for a compliance review and the bidders it covers, Serializable for
 * passing between screens. Each bidder's review state is kept on its own nested object, apart from
 * the overall state.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A compliance review of a bidding: the organ, applicant and the bidders to check.
 */
public class ApprovalConformanceBean implements Serializable {

    public String orgName;
    /**
     * Dates are kept as strings and never parsed here, so their format is whatever was assigned.
     */
    public String submitDate;
    /**
     * Numeric review state, with its display text in auditStateDesc; the bean does not derive one
     * from the other, so a screen showing text should read the description.
     */
    public int auditState;
    public String auditStateDesc;
    public String beginDate;
    public String endDate;
    public String applicantName;
    public String applicantMail;
    public String applicantPhone;
    /**
     * Nothing here initialises this list, so it is null unless assigned; callers that iterate it
     * should check for null first.
     */
    public List<MerchantInfosBean> merchantInfos;

    public String getOrgName() {
        return orgName;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public int getAuditState() {
        return auditState;
    }

    public String getAuditStateDesc() {
        return auditStateDesc;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantMail() {
        return applicantMail;
    }

    public String getApplicantPhone() {
        return applicantPhone;
    }

    public List<MerchantInfosBean> getMerchantInfos() {
        return merchantInfos;
    }

    /** A bidder to check, with its review state. */
    public static class MerchantInfosBean implements Serializable {
        public String merchantSid;
        public String merchantName;
        /**
         * A bidder's own review state, separate from the review's overall auditState above.
         */
        public int auditState;
        public String auditStateDesc;

        public String getMerchantSid() {
            return merchantSid;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getAuditState() {
            return auditState;
        }

        public String getAuditStateDesc() {
            return auditStateDesc;
        }
    }
}
