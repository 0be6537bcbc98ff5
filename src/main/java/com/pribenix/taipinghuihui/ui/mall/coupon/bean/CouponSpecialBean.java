/*
 * A Serializable type with no fields or methods of its own.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.bean;

import java.io.Serializable;

public class CouponSpecialBean implements Serializable {
}
