package com.pribenix.taipinghuihui.ui.mall.coupon.bean

/**
 * Counters for each coupon tab, all zero until filled.
 */
class CouponCountBean {
    var notUsedCount = 0//可使用
    var usedCount = 0//已使用
    var failedCount = 0//已失效
    var givedCount = 0//已赠送
}
