/*
 * Coupon check result: discount, final amount, optional per-coupon details.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.bean

data class CouponCheckBaseBean(
    var coupAmount: String,//优惠券优惠金额
    var coupActualAmount: String,//优惠后实际金额
    var availableCoupCheckDetails: MutableList<CouponCheckBean>?//优惠券校验实体
)
