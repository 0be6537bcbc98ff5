/*
 * Binds each customer order as a row. convert gives the row's inner RecyclerView a vertical
 * MyGoodsAdapter over the order's goods, then fills in the status, item count and paid amount.
 * While counting, it copies the order's creation time onto each goods item so the inner rows can
 * show it. An empty status, an empty amount or a zero count clears its text view instead of
 * leaving it unset.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail.good

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean
import com.pribenix.taipinghuihui.util.image.GlideHelper

class CustomerGoodsAdapter(data: MutableList<CustomerGoodsBean>) :
    BaseQuickAdapter<CustomerGoodsBean, BaseViewHolder>(R.layout.customer_one_order_item, data) {
    /**
     * A new layout manager and inner adapter are set on every bind, so a recycled row is pointed
     * at the goods of the order being bound.
     */
    override fun convert(helper: BaseViewHolder, item: CustomerGoodsBean) {
        var spus = item.spus
        var myAdapter = MyGoodsAdapter(spus)
        var recyclerView = helper.getView<RecyclerView>(R.id.customer_item_recycler)

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = myAdapter
        if (!TextUtils.isEmpty(item.orderStateDesc)) {
            helper.setText(R.id.customer_item_status, item.orderStateDesc)
        } else {
            helper.setText(R.id.customer_item_status, "")
        }

        //商品总件数计算
        var t = 0
        // Sums number over the goods. Quantities 2 and 3 give t = 5 and the label 共5件商品，实付：. A
        // null or empty list leaves t at 0.
        if (item.spus != null && item.spus.size > 0) {
            for (b in item.spus) {
                t += b.number
                b.createTime = item.createTime
            }
        }
        // With no goods or a zero total, the total text is cleared.
        if (t > 0) {
            helper.setText(R.id.customer_item_total, "共${t}件商品，实付：")
        } else {
            helper.setText(R.id.customer_item_total, "")
        }
        if (!TextUtils.isEmpty(item.realAmount)) {
            // The amount gets a currency sign in front and is shown as received, without number
            // formatting.
            helper.setText(R.id.customer_item_amount, "\u00a5${item.realAmount}")
        } else {
            helper.setText(R.id.customer_item_amount, "")
        }

    }

    open class MyGoodsAdapter(data: MutableList<SpusBean>) : BaseQuickAdapter<SpusBean,
            BaseViewHolder>(R.layout.customer_one_goods_item, data) {
        override fun convert(helper: BaseViewHolder, item: SpusBean) {


            //商品图片 名称  规格 现在价格 原价格 数量 单位 创建时间
            GlideHelper.loadThumbnail360(mContext, item.imagePath, helper.getView(R.id.one_goods_img))
            helper.setText(R.id.one_goods_name, item.title)
            helper.setText(R.id.one_goods_price_new, item.unitPrice)
            // The old-price view's visibility flag depends on whether regularPrice is present, and
            // its text is set only when it is.
            if (!TextUtils.isEmpty(item.regularPrice)) {
                helper.setGone(R.id.one_goods_price_old, true)
                helper.setText(R.id.one_goods_price_old, item.regularPrice)
            } else {
                helper.setGone(R.id.one_goods_price_old, false)
            }
            helper.setText(R.id.one_goods_unit, item.name)
            helper.setText(R.id.one_goods_size, "x" + item.number)
            // An empty createTime leaves the time view's text as it was.
            if (!TextUtils.isEmpty(item.createTime)) {
                helper.setText(R.id.one_goods_time, item.createTime)
            }


        }

    }

}
