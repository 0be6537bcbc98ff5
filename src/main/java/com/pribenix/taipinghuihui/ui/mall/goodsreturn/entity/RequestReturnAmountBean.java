/*
 * A request body that pairs one order id with a list of ReturnDetailBean, one per goods line being
 * returned.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity;

import java.util.List;

public class RequestReturnAmountBean {
    public String orderId;
    /**
     * The list is null until setDetails is called or the field is written, and nothing here checks
     * it for null or empty.
     */
    public List<ReturnDetailBean> details;

    public List<ReturnDetailBean> getDetails() {
        return details;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setDetails(List<ReturnDetailBean> details) {
        this.details = details;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
