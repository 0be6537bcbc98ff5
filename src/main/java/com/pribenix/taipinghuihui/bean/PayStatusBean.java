package com.pribenix.taipinghuihui.bean;

/**
 * Reply to querying an order's payment (product/order/pay-order/{sysOrderId}).
 */
public class PayStatusBean extends BaseBean {
}
