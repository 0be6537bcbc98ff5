/*
 * Write-only request body for a refund. The caller fills order id, refund type, goods status,
 * content and three picture urls through setters, and the class offers no getters.
 */
package com.pribenix.taipinghuihui.bean.mall.refounds;

import java.io.Serializable;

public class UpInfoBean implements Serializable {
    public String orderId;
    public String refundType;
    public String goodsStatus;
    public String content;
    /**
     * Each picture slot is independent, so a slot that is never set stays null rather than empty.
     */
    public java.lang.String pic1Url;
    public java.lang.String pic2Url;
    public java.lang.String pic3Url;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPic1Url(java.lang.String pic1Url) {
        this.pic1Url = pic1Url;
    }

    public void setPic2Url(java.lang.String pic2Url) {
        this.pic2Url = pic2Url;
    }

    public void setPic3Url(java.lang.String pic3Url) {
        this.pic3Url = pic3Url;
    }

}
