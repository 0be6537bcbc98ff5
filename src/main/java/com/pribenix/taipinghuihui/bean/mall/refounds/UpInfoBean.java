package com.pribenix.taipinghuihui.bean.mall.refounds;

import java.io.Serializable;

public class UpInfoBean implements Serializable {
    public String orderId;
    public String refundType;
    public String goodsStatus;
    public String content;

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

}
