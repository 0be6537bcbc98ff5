/*
 * Binds each CouponBean to one item_coupon_lost row, filling title, description, deduction count
 * and validity period, and sets the setGone flag for the deposit views by whether useExplain is
 * empty.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.widget.TextCollapsibleView

/**
 * The layout id passed to the superclass picks the row view; data may be null.
 */
class CouponLostAdapter(data: MutableList<CouponBean>?) : BaseQuickAdapter<CouponBean,BaseViewHolder>(R.layout.item_coupon_lost,data) {
    override fun convert(helper: BaseViewHolder?, item: CouponBean?) {
        // An empty subNum clears whatever text the recycled row already holds.
        if (!TextUtils.isEmpty(item?.subNum)) {
            helper?.setText(R.id.tvDeductionTimes,item?.subNum)
        } else {
            helper?.setText(R.id.tvDeductionTimes,"")
        }
        helper?.setText(R.id.couponTitleTv,item?.couName)
        helper?.setText(R.id.tvCouponDescription,item?.coupContent)
        // Each hyphen in both dates becomes a dot before they join the validity label.
        helper?.setText(R.id.tvEffectivePeriod,"有效期：${item?.startTime?.replace("-", ".")} - ${item?.endTime?.replace("-", ".")}")
        // Both deposit views always receive the same setGone flag, so they change together.
        if (!TextUtils.isEmpty(item?.useExplain)) {
            helper?.getView<TextCollapsibleView>(R.id.tvDeposit)?.setTextInList(item)
            helper?.setGone(R.id.tvDeposit,true)
            helper?.setGone(R.id.ivDeposit,true)
        }else{
            helper?.setGone(R.id.tvDeposit,false)
            helper?.setGone(R.id.ivDeposit,false)
        }
    }
}
