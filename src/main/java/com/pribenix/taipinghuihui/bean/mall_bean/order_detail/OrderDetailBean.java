/*
 * Empty class in the order-detail package, with no fields or methods.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.order_detail;

public class OrderDetailBean {
}
