/*
 * Binds rows that show a product's title, its limitMaxTip text and a 240-size thumbnail loaded
 * through GlideHelper. The holder and bean are both nullable, and safe calls mean a null bean
 * binds null text and a null image path.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.mall.bean.LimitExceedBean
import com.pribenix.taipinghuihui.util.image.GlideHelper

class LimitExceedAdapter(list: List<LimitExceedBean>?) :
    BaseQuickAdapter<LimitExceedBean, BaseViewHolder>(R.layout.item_add_pay_summary_gift, list) {

    override fun convert(holder: BaseViewHolder?, bean: LimitExceedBean?) {
        holder?.setText(R.id.tv_product_name, bean?.title)
        holder?.setText(R.id.yp_exceed, bean?.limitMaxTip)
        //加载图片
        GlideHelper.loadThumbnail240(mContext, bean?.imagePath, holder?.getView(R.id.iv_goods_img))
    }
}
