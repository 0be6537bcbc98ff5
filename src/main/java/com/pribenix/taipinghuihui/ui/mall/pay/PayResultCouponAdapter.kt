/*
 * Binds each PayCouponBean to an item_pay_result_coupon row. It shows subNum and couName as text,
 * and the row's use button opens CouponDetailActivity for that coupon's couSid.
 */
package com.pribenix.taipinghuihui.ui.mall.pay

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponDetailActivity

class PayResultCouponAdapter(list: MutableList<PayCouponBean>) :
    BaseQuickAdapter<PayCouponBean, BaseViewHolder>(R.layout.item_pay_result_coupon, list) {
    override fun convert(helper: BaseViewHolder?, item: PayCouponBean?) {
        // A string template turns a null item or field into the text "null".
        helper?.setText(R.id.tv_quota, "${item?.subNum}")
        helper?.setText(R.id.tv_cou_name, "${item?.couName}")
        helper?.itemView?.run {
            // The listener is set again on every bind, so a recycled row opens the coupon it
            // currently shows.
            findViewById<TextView>(R.id.tv_use_coupon)?.setOnClickListener {
                CouponDetailActivity.start(mContext, item?.couSid)
            }
        }
    }
}
