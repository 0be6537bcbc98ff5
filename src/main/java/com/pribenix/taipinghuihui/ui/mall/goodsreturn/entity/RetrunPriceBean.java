/*
 * Holds one refund amount as a string; Serializable, no logic.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity;

import java.io.Serializable;

public class RetrunPriceBean implements Serializable {
    public String refundAmount;

    public String getRefundAmount() {
        return refundAmount;
    }

}
