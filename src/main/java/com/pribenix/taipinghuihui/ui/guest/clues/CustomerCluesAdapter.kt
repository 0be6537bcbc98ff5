/*
 * Fills each item row from a CustomerCluesBean: the avatar through GlideHelper, the name, the
 * counts, a latest-activity line, the active time, the address and the mobile. Tapping a row opens
 * CluesDetailActivity with that item. The backing list belongs to the presenter, which changes it
 * in place and then notifies this adapter.
 */
package com.pribenix.taipinghuihui.ui.guest.clues

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.util.image.GlideHelper
import app.util.DateFormatter

/**
 *Describe:线索adapter
 */

class CustomerCluesAdapter(data: MutableList<CustomerCluesBean>) : BaseQuickAdapter<CustomerCluesBean, BaseViewHolder>(R.layout.item_customer_clues_layout, data) {
    override fun convert(helper: BaseViewHolder, item: CustomerCluesBean) {
        GlideHelper.loadWithFallbackPlain(mContext, item.avatarImagePath, helper.getView<ImageView>(R.id.image_head))
        helper.setText(R.id.tv_customer_name, item.nickName)
        // The shown total is spuCount + articleCount. For example, 3 and 2 give "(5)".
        helper.setText(R.id.tv_clues_count, "(${item.spuCount + item.articleCount})")
        helper.setText(R.id.tv_clues_active, "查看商品")
        helper.setText(R.id.tv_spu_count, "(${item.spuCount})")

        // The activity line appears only when clueTitle is non-empty. The coupon type gets its own
        // wording, and every other type embeds clueType in the text. The else branch clears the
        // text because rows are reused.
        if (!TextUtils.isEmpty(item.clueTitle)) {
            if (TextUtils.equals(item.clueType, "优惠券")) {
                helper.setText(R.id.tv_clue_active_content, "最新动态：领取了内购券《${item.clueTitle}》")
            } else {
                helper.setText(R.id.tv_clue_active_content, "最新动态：查看了你分享的${item.clueType}《${item.clueTitle}》")
            }
        } else {
            helper.setText(R.id.tv_clue_active_content, "")
        }
        if (!TextUtils.isEmpty(item.activeTime)) {
            // activeTime is formatted by DateFormatter with the pattern MM-dd HH:mm. An empty
            // value clears the label.
            helper.setText(R.id.tv_up_time, "活跃时间：${DateFormatter.format(item.activeTime, "MM-dd HH:mm")}")
        } else {
            helper.setText(R.id.tv_up_time, "")
        }
        if (!TextUtils.isEmpty(item.address)) {
            // The setGone flag is true when an address exists and false otherwise. Both branches
            // set it so that a reused row does not keep the last row's state.
            helper.setGone(R.id.tv_customer_location, true)
            helper.setText(R.id.tv_customer_location, item.address)
        } else {
            helper.setGone(R.id.tv_customer_location, false)
        }

        if (!TextUtils.isEmpty(item.mobile)) {
            helper.setGone(R.id.tv_call_phone, true)
            helper.setText(R.id.tv_call_phone, item.mobile)
        } else {
            helper.setGone(R.id.tv_call_phone, false)
        }

        // The listener is set again on each bind, so it captures the item now in this row.
        helper.itemView.setOnClickListener {
            CluesDetailActivity.launch(mContext, item)
        }

    }
}
