/*
 * Binds each given-away CouponBean to one item_coupon_gived row: item fields fill the text views,
 * and whether useExplain is empty and updateTime is null decides the setGone flag for the optional
 * views.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.widget.TextCollapsibleView

/**
 *
 *  发出的优惠卷
 *
 */
class CouponGivedAdapter(data: MutableList<CouponBean>?) : BaseQuickAdapter<CouponBean,BaseViewHolder>(R.layout.item_coupon_gived,data) {
    override fun convert(helper: BaseViewHolder?, item: CouponBean?) {
        // The else branch writes an empty string so a recycled row never keeps the previous item's
        // subNum.
        if (!TextUtils.isEmpty(item?.subNum)) {
            helper?.setText(R.id.tvDeductionTimes,item?.subNum)
        }else{
            helper?.setText(R.id.tvDeductionTimes,"")
        }
        helper?.setText(R.id.couponTitleTv,item?.couName)
        helper?.setText(R.id.tvCouponDescription,item?.coupContent)
        // Each hyphen in startTime and endTime becomes a dot before both join the validity label.
        helper?.setText(R.id.tvEffectivePeriod,"有效期：${item?.startTime?.replace("-", ".")} - ${item?.endTime?.replace("-", ".")}")
        if (!TextUtils.isEmpty(item?.useExplain)) {
            // The collapsible view is handed the whole item, not only useExplain, and fills itself
            // through setTextInList.
            helper?.getView<TextCollapsibleView>(R.id.tvDeposit)?.setTextInList(item)
            helper?.setGone(R.id.tvDeposit,true)
            helper?.setGone(R.id.ivDeposit,true)
        }else{
            helper?.setGone(R.id.tvDeposit,false)
            helper?.setGone(R.id.ivDeposit,false)
        }
        // Only a non-null updateTime sets the gift notice; giveUserName is inserted as it stands.
        if (item?.updateTime != null) {
            helper?.setGone(R.id.tvCouponTime,true)
            helper?.setText(R.id.tvCouponTime,"该内购券于${item.updateTime}赠送至好友${item.giveUserName}")
        }else{
            helper?.setGone(R.id.tvCouponTime,false)
        }
    }

}
