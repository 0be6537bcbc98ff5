package com.pribenix.taipinghuihui.bean.purchase;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;

import java.io.Serializable;
import java.util.List;

/**
 * What an order list hands to the audit-trail screen: the order id and that order's rows of the
 * list (shown above the trail). The rows stay in this process; only the id travels in the intent.
 */
public class AuditFlowDTO implements Serializable {

    public String orderId;
    public transient List<OrderMultiItem> orderMultiItems;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<OrderMultiItem> getOrderMultiItems() {
        return orderMultiItems;
    }

    public void setOrderMultiItems(List<OrderMultiItem> orderMultiItems) {
        this.orderMultiItems = orderMultiItems;
    }
}
