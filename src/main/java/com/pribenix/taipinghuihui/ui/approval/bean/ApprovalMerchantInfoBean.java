/*
 * Read-only data holder for one bidder: its offer, who submitted it and whether it won. The goods
 * it offered are nested as a goods bean.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

import java.io.Serializable;

/**
 * A bidder (supplier) of a bidding: its offer, submitter and whether it won.
 */
public class ApprovalMerchantInfoBean implements Serializable {

    public String merchantSid;
    public String merchantName;
    /**
     * A primitive boolean, so a bidder whose flag was never set reads as not winning.
     */
    public boolean biddingSuccess;
    /**
     * Two prices are kept side by side as strings, and nothing here compares or parses them.
     */
    public String transactionPrice;
    public String dealPrice;
    public String submitDate;
    public String submitter;
    public String email;
    public String phone;
    /**
     * The goods this bidder offered; null unless assigned.
     */
    public ApprovalGoodsInfoBean spuInfo;

    public String getMerchantSid() {
        return merchantSid;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public boolean getBiddingSuccess() {
        return biddingSuccess;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getSubmitter() {
        return submitter;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public ApprovalGoodsInfoBean getSpuInfo() {
        return spuInfo;
    }
}
