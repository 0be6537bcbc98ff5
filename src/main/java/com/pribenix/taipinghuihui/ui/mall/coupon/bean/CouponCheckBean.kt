package com.pribenix.taipinghuihui.ui.mall.coupon.bean

/**
 * One entry per coupon; desc explains unavailability.
 */
data class CouponCheckBean(
    var couponSid: String,//优惠券Sid
    var available: Boolean,//true表示可用 false代表不可用
    var conflict: Boolean,//true表示冲突
    var desc: String //不可用原因
)
