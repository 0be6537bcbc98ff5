/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.youhui;

public class MallFloatCouponBean {
}
