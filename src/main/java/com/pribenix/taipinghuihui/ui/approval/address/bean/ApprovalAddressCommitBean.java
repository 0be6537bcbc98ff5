package com.pribenix.taipinghuihui.ui.approval.address.bean;

import java.io.Serializable;

/**
 * Answer of confirming a won bidding order: the order it made.
 */
public class ApprovalAddressCommitBean implements Serializable {

    public String orderId;
    public String biddingOrderId;

    public String getOrderId() {
        return orderId;
    }

    public String getBiddingOrderId() {
        return biddingOrderId;
    }
}
