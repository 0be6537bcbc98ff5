package com.pribenix.taipinghuihui.ui.mall.coupon.bean

/**
 * 优惠券最优惠 请求参数
 * */
data class CouponBestOrderRequestBean(
    var spuSid: String = "",//商品SPUSid
    var skuSid: String = "",//商品skuSid
    var num: Int = 0,//商品数量
    var sumPrice: String = "",//商品总金额
    var channelId: Int = 0//商品类型
)
