/*
 * Carries one product's quantity, ids, total and flags for coupon checks, and makes it Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *   优惠券商品实体对象
 * */
data class CouponSpuBean(
    var num: Int = 0,//商品数量
    var spuSid: String = "",//商品Id
    var skuSid: String = "",//商品skuId
    var actualAmount: String = "0",//商品总价*商品数量
    var group: Boolean = false,//是否是虚拟拼团商品
    var limit: Boolean = false//是否是虚拟限购商品
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString().toString(),
        source.readString().toString(),
        source.readString().toString(),
        source.readBoolean(),
        source.readBoolean()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(num)
        writeString(spuSid)
        writeString(skuSid)
        writeString(actualAmount)
        writeBoolean(group)
        writeBoolean(limit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponSpuBean> = object : Parcelable.Creator<CouponSpuBean> {
            override fun createFromParcel(source: Parcel): CouponSpuBean = CouponSpuBean(source)
            override fun newArray(size: Int): Array<CouponSpuBean?> = arrayOfNulls(size)
        }
    }
}
