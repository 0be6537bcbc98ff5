/*
 * Holds the detail of a compliance review. It has the audit state code and text, the list of
 * compliance requests, the merchant name, reject info, and two goods records of the same type. One
 * is for the merchant's item and one is for the requested item, so a screen can show them side by
 * side.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

import java.util.List;

/**
 * 合规详情
 */
public class ApprovalConformanceDetailBean {

    public int auditState;
    public String auditStateDesc;
    /**
     * May be null when absent, so check it before iterating.
     */
    public List<String> complianceRequests;
    public String merchantName;
    public ApprovalGoodsInfoBean merchantSpuInfo;
    /**
     * Presumably set only for rejected items. Callers should null-check it before use.
     */
    public ApprovalRejectBean rejectInfo;
    public ApprovalGoodsInfoBean spuRequestInfo;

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

    public List<String> getComplianceRequests() {
        return complianceRequests;
    }

    public void setComplianceRequests(List<String> complianceRequests) {
        this.complianceRequests = complianceRequests;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public ApprovalGoodsInfoBean getMerchantSpuInfo() {
        return merchantSpuInfo;
    }

    public void setMerchantSpuInfo(ApprovalGoodsInfoBean merchantSpuInfo) {
        this.merchantSpuInfo = merchantSpuInfo;
    }

    public ApprovalRejectBean getRejectInfo() {
        return rejectInfo;
    }

    public void setRejectInfo(ApprovalRejectBean rejectInfo) {
        this.rejectInfo = rejectInfo;
    }

    public ApprovalGoodsInfoBean getSpuRequestInfo() {
        return spuRequestInfo;
    }

    public void setSpuRequestInfo(ApprovalGoodsInfoBean spuRequestInfo) {
        this.spuRequestInfo = spuRequestInfo;
    }
}
