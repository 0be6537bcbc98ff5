package com.pribenix.taipinghuihui.bean.mall.ordersend;

import java.io.Serializable;

/**
 * Body of the order calls that name one order ({"orderId": ...}).
 */
public class OrderIdBean implements Serializable {

    public String orderId;

    public OrderIdBean(String orderId) {
        this.orderId = orderId;
    }
}
