/*
 * Holds four nullable strings and a display flag hideLastLine, and passes them between Android
 * components as a Parcelable. writeToParcel writes the strings, CREATOR hands the parcel to the
 * secondary constructor, and that constructor reads the strings back in the same order.
 */
package com.pribenix.taipinghuihui.ui.mall.order.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderCouponBean(
    var refundId: String? = null,
    var createdTime: String? = null,
    var amount: String? = null,
    var secondCoupGetUserName: String? = null,
    // Not written to the parcel; always false after unparcelling
    var hideLastLine : Boolean = false
) : Parcelable {
    /**
     * The reads must stay in the same order as the writes in writeToParcel, so any new field needs
     * a matching write and read at the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundId)
        parcel.writeString(createdTime)
        parcel.writeString(amount)
        parcel.writeString(secondCoupGetUserName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator by the field name CREATOR, so the companion object keeps that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<OrderCouponBean> {
        override fun createFromParcel(parcel: Parcel): OrderCouponBean {
            return OrderCouponBean(parcel)
        }

        /**
         * The array is returned filled with nulls at the requested size.
         */
        override fun newArray(size: Int): Array<OrderCouponBean?> {
            return arrayOfNulls(size)
        }
    }
}
