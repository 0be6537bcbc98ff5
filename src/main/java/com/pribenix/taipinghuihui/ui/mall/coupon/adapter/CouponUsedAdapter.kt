/*
 * Binds each coupon into a row of rv_coupon_used_item for a list that BaseQuickAdapter drives by
 * calling convert once per visible row. convert sets the stacking label from useLimit, then the
 * discount amount, title, usage conditions and validity period, and finally shows or hides the
 * collapsible usage note. Rows are reused, so every field is written on each call rather than only
 * when data is present.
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

class CouponUsedAdapter(list: MutableList<CouponBean>) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(
        R.layout.rv_coupon_used_item, list
    ) {

    override fun convert(helper: BaseViewHolder?, item: CouponBean?) {
        val tvUnionType = helper?.getView<TextView>(R.id.tv_union_type)
        // Clearing first means a useLimit outside -1, 0 and 1 (or a null item) shows no stale
        // label text from a reused row.
        tvUnionType?.text = ""
        when (item?.useLimit) {
            -1 -> {//1可叠加满减券  -1都可以叠加
                helper?.setGone(R.id.tv_left_1, true)
                tvUnionType?.visibility = View.VISIBLE
                tvUnionType?.text = "可与任意券叠加"
            }
            0 -> {
                helper?.setGone(R.id.tv_left_1, false)
                tvUnionType?.visibility = View.GONE
            }
            1 -> {
                helper?.setGone(R.id.tv_left_1, false)
                tvUnionType?.visibility = View.VISIBLE
                tvUnionType?.text = "可与满减券叠加"
            }
            else -> {
            }
        }

        // An empty subNum clears whatever the recycled row showed before.
        if (!TextUtils.isEmpty(item?.subNum)) {
            helper?.setText(R.id.tv_sub_amount, item?.subNum)
        } else {
            helper?.setText(R.id.tv_sub_amount, "")
        }

        helper?.setText(R.id.tv_coupon_title, item?.couName)
        helper?.setText(R.id.tv_coupon_use_limit, item?.coupContent)

        // Each hyphen in the start and end times is replaced with a dot before display.
        helper?.setText(R.id.tv_coupon_info, "有效期：${item?.startTime?.replace("-", ".")} - ${item?.endTime?.replace("-", ".")}")

        // A null useExplain counts as empty, so both collapsible views get the same setGone value;
        // setTextInList receives the whole item.
        if (!TextUtils.isEmpty(item?.useExplain ?: "")) {
            helper?.getView<TextCollapsibleView>(R.id.collapsible_text_view)?.setTextInList(item)
            helper?.setGone(R.id.collapsible_text_view, true)
            helper?.setGone(R.id.collapsible_iv, true)
        } else {
            helper?.setGone(R.id.collapsible_text_view, false)
            helper?.setGone(R.id.collapsible_iv, false)
        }

    }

}
