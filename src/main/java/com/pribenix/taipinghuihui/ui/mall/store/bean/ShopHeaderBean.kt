/*
 * Plain mutable data holder pairing a shop's identifiers with its merchant and organ fields.
 */
package com.pribenix.taipinghuihui.ui.mall.store.bean

data class ShopHeaderBean(
    var id: Int,
    var sid: String,
    var merchantId: String,
    var merchantName: String,
    var merchantSid: String,
    var organCode: Long,
    var organName: String,
    var nameFull: String
)
