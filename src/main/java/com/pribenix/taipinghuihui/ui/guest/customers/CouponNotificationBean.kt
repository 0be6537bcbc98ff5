/*
 * Mutable data holder for one coupon notification, with its times kept as strings.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

data class CouponNotificationBean(
    var id: Int,
    var subNum: String,
    var sid: String,
    var startTime: String,
    var endTime: String,
    var couName: String
)
