/*
 * Describes one goods line in a return request: the amount and count refunded, plus the sku and
 * spu identifiers it applies to.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity;

public class ReturnDetailBean {
    /**
     * The amount is text while the count is an int, so callers format the amount themselves.
     */
    public String refundAmount;
    /**
     * An int defaults to 0, so a line whose count is never set reports zero items.
     */
    public int refundNumber;
    public String skuSid;
    public String spuSid;

    public String getRefundAmount() {
        return refundAmount;
    }

    public int getRefundNumber() {
        return refundNumber;
    }

    public String getSkuSid() {
        return skuSid;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundNumber(int refundNumber) {
        this.refundNumber = refundNumber;
    }

    public void setSkuSid(String skuSid) {
        this.skuSid = skuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }
}
