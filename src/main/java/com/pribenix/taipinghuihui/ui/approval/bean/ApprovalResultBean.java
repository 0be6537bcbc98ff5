/*
 * Read-only data holder for a bidding result under review. It nests the rejection, the list of
 * bidders and the requested goods, each as its own Serializable bean, so the whole result can be
 * passed in one extra.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A bidding result to review: the buyer organ, dates, applicant, bidders and goods.
 */
public class ApprovalResultBean implements Serializable {

    public String orgName;
    /**
     * Numeric review state, paired with its display text in auditStateDesc.
     */
    public int auditState;
    public String auditStateDesc;
    public String dealDate;
    public String beginDate;
    public String endDate;
    public String applicantName;
    public String applicantMail;
    public String applicantPhone;
    /**
     * Rejection details; nothing here creates this object, so it is null unless assigned, and
     * callers should check before reading it.
     */
    public ApprovalRejectBean rejectInfo;
    /**
     * Bidders of this result; each carries its own win flag and prices. It is null unless
     * assigned.
     */
    public List<ApprovalMerchantInfoBean> merchantInfo;
    /**
     * The goods requested by the bidding, held separately from each bidder's own spuInfo.
     */
    public ApprovalGoodsInfoBean spuInfo;

    public String getOrgName() {
        return orgName;
    }

    public int getAuditState() {
        return auditState;
    }

    public String getAuditStateDesc() {
        return auditStateDesc;
    }

    public String getDealDate() {
        return dealDate;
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

    public ApprovalRejectBean getRejectInfo() {
        return rejectInfo;
    }

    public List<ApprovalMerchantInfoBean> getMerchantInfo() {
        return merchantInfo;
    }

    public ApprovalGoodsInfoBean getSpuInfo() {
        return spuInfo;
    }
}
