/*
 * Binds used coupons on the order page, with no selection, availability styling or click handling.
 * Each bind sets the stacking reason text from useLimit, then the amount, title, description and
 * full validity range. The rule views are shown only when useExplain is non-empty.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.widget.TextCollapsibleView

/**
 *已使用优惠券
 */
class CouponOrderUsedAdapter(list: List<CouponBean>) : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_mg_couplist_used, list) {
    override fun convert(holder: BaseViewHolder?, item: CouponBean) {
        val tvMgCouponReason = holder?.getView<TextView>(R.id.tv_mg_coupon_reason)
        tvMgCouponReason?.text = "" //叠加用途tag,默认不显示
        // For useLimit values other than -1, 0 and 1, the reason text stays empty and its
        // visibility is left as the recycled row had it.
        when (item.useLimit) {
            -1 -> {
                holder?.setGone(R.id.iv_mg_coupon_combination_tag, true)
                tvMgCouponReason?.visibility = View.VISIBLE
                tvMgCouponReason?.text = "可与任意券叠加"
            }
            0 -> {/*叠加规则:代表不可叠加*/
                holder?.setGone(R.id.iv_mg_coupon_combination_tag, false)
                tvMgCouponReason?.visibility = View.GONE
            }
            1 -> {/*叠加规则:代表可与满减券叠加*/
                holder?.setGone(R.id.iv_mg_coupon_combination_tag, false)
                tvMgCouponReason?.visibility = View.VISIBLE
                tvMgCouponReason?.text = "可与满减券叠加"
            }
        }

        // An empty subNum clears the amount text of a recycled row.
        if (!TextUtils.isEmpty(item.subNum))
            holder?.setText(R.id.tv_mg_couplist_amount, item.subNum)
        else
            holder?.setText(R.id.tv_mg_couplist_amount, "")
        holder?.setText(R.id.tv_mg_couplist_title, item.couName)
        holder?.setText(R.id.tv_mg_couplist_des, item.coupContent)
        // Always shows the full date range, with "-" replaced by "." and no countdown.
        holder?.setText(R.id.tv_mg_couplist_date, "有效期：" + (item?.startTime?.replace("-", ".")) + " - " + (item?.endTime?.replace("-", ".")))
        if (!TextUtils.isEmpty(item.useExplain)) {
            holder?.getView<TextCollapsibleView>(R.id.tv_mg_coupon_rule)?.setTextInList(item)
            holder?.setGone(R.id.tv_mg_coupon_rule, true)
            holder?.setGone(R.id.tv_mg_coupon_expand, true)
        } else {
            holder?.setGone(R.id.tv_mg_coupon_rule, false)
            holder?.setGone(R.id.tv_mg_coupon_expand, false)
        }
        // Has the final say on the combination tag: it is visible only for useLimit -1, overriding
        // whatever the when set, including for unlisted useLimit values.
        holder?.setGone(R.id.iv_mg_coupon_combination_tag, item.useLimit == -1)
    }
}
