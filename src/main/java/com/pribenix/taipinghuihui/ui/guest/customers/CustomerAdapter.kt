/*
 * Binds CustomerBean rows into customer_item views for a BaseQuickAdapter list. In init the
 * adapter registers itself as both the row click and the child click listener. A row tap opens
 * CustomerDetailActivity for that row's userId, and a tap on the send-message view goes to the
 * SendMsgClickListener given to the constructor. convert rebuilds every part of a recycled row on
 * each bind, and sortField decides which timestamp the date line shows.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.DateFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.guest.customers.detail.CustomerDetailActivity
import com.pribenix.taipinghuihui.util.image.GlideHelper

class CustomerAdapter constructor(
        data: List<CustomerBean>, listener: SendMsgClickListener)
    : BaseQuickAdapter<CustomerBean, BaseViewHolder>(R.layout.customer_item, data),
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    val WIN_TIME = "WIN_TIME"
    val ACTIVE_TIME = "ACTIVE_TIME"

    /**
     * convert reads this when a row is bound, so changing it only alters rows bound afterwards.
     * Rows already on screen keep their old date text until they are rebound.
     */
    var sortField = ACTIVE_TIME
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.tv_send_message -> {
                // position indexes data directly. Only tv_send_message is registered as a child
                // click target, in convert, so every other id falls through to the empty branch.
                mSendMsgListener.sendMsg(data[position])
            }
            else -> {
            }
        }
    }

    interface SendMsgClickListener {
        fun sendMsg(customerBean: CustomerBean)
    }

    /**
     * Assigned in init from the constructor argument, so it is set before the adapter can deliver
     * any click.
     */
    lateinit var mSendMsgListener: SendMsgClickListener

    init {
        setOnItemClickListener(this)
        setOnItemChildClickListener(this)
        mSendMsgListener = listener
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var bean = adapter?.getItem(position) as CustomerBean
        CustomerDetailActivity.launch(mContext, bean.userId)
    }

    override fun convert(helper: BaseViewHolder, item: CustomerBean) {

        //处理自定义标签和收益标签
        var labelLayout = helper.getView<LinearLayout>(R.id.label_layout)
        // Row views are recycled, so the previous row's labels must be removed first, or labels
        // would pile up across binds.
        labelLayout.removeAllViews()
        //添加标签
        var list = arrayListOf<View>()
        if (item.isNewCustomer) {
            list.add(LabelCustomerView(mContext, mContext.resources.getString(R.string.new_customer)))
        }

        if (item.labelVOs != null) {
            for (labelVOsBeanLabel in item.labelVOs) {
                if (labelVOsBeanLabel.labelType == 0) {
                    list.add(LabelCustomerView(mContext, labelVOsBeanLabel.value))
                } else {
                    // Any labelType other than 0 is placed at the front. Example: with a new
                    // customer and labels [type 0 A, type 1 B], the list becomes [new], then [new,
                    // A], then [B, new, A]. Several income labels end up in reverse order.
                    list.add(0, LabelIncomeView(mContext, labelVOsBeanLabel.value))
                }
            }
        }
        list.forEach {
            labelLayout.addView(it)
        }

        GlideHelper.loadWithFallbackPlain(mContext, item.avatarImagePath, helper.getView(R.id.iv_img))
        // With no note name, the nickname becomes the main name and the second line is hidden.
        // Otherwise the note name leads and the nickname follows in parentheses.
        if (TextUtils.isEmpty(item.noteName)) {
            helper.setText(R.id.name, item.nickName)
            helper.setGone(R.id.nick_name, false)
        } else {
            helper.setText(R.id.name, item.noteName)
            helper.setText(R.id.nick_name, "(昵称:" + item.nickName + ")")
            helper.setGone(R.id.nick_name, true)

        }
        // This routes taps on the send-message view to onItemChildClick instead of onItemClick.
        helper.addOnClickListener(R.id.tv_send_message)
        helper.setText(R.id.tv_mobile, item.mobile)

        if (TextUtils.isEmpty(item.address)) {
            helper.setGone(R.id.iv_book, false)
            helper.setGone(R.id.tv_address, false)
        } else {
            helper.setGone(R.id.iv_book, true)
            helper.setGone(R.id.tv_address, true)
            helper.setText(R.id.tv_address, item.address)
        }
        // Each known lastClueType adds a verb phrase around recentBehavior in title brackets. Any
        // other value, null included, prints recentBehavior on its own.
        when (item.lastClueType) {
            "商品" -> {
                helper.setText(R.id.tv_new_type, "最新动态：访问了商品《" + item.recentBehavior + "》")
            }
            "优惠券" -> {
                helper.setText(R.id.tv_new_type, "最新动态：领取了内购券《" + item.recentBehavior + "》")
            }
            "文章" -> {
                helper.setText(R.id.tv_new_type, "最新动态：阅读了文章《" + item.recentBehavior + "》")
            }
            "专题" -> {
                helper.setText(R.id.tv_new_type, "最新动态：访问了专题《" + item.recentBehavior + "》")
            }
            "保险" -> {
                helper.setText(R.id.tv_new_type, "最新动态：查看了保险《" + item.recentBehavior + "》")
            }
            "活动" -> {
                helper.setText(R.id.tv_new_type, "最新动态：参与了你的活动《" + item.recentBehavior + "》")
            }
            "购买商品" -> {
                helper.setText(R.id.tv_new_type, "最新动态：购买了商品《" + item.recentBehavior + "》")
            }
            else -> {
                helper.setText(R.id.tv_new_type, "最新动态：" + item.recentBehavior)
            }
        }

        if (sortField == ACTIVE_TIME) {
            // A missing timestamp sets empty text so that a recycled view does not keep another
            // customer's date.
            if (!item.activeTime.isNullOrEmpty()) {
                helper.setText(R.id.tv_date, "活跃时间：" + DateFormatter.format(item.activeTime, "MM-dd HH:mm"))
            } else {
                helper.setText(R.id.tv_date, "")
            }
        } else if (sortField == WIN_TIME) {
            if (!item.winTime.isNullOrEmpty()) {
                helper.setText(R.id.tv_date, "获客时间：" + DateFormatter.format(item.winTime, "MM-dd HH:mm"))
            } else {
                helper.setText(R.id.tv_date, "")
            }
        }

        // Levels 0 and 1 both get the first-degree text, worded by winSource, and an unrecognised
        // source reads as system matching. Every other level shows levelDes as the degree.
        if (item.level == 1 || item.level == 0) {
            if (item.winSource == "BUY") {
                helper.setText(R.id.level_info, "来源：一度人脉，购买过您分享的商品")
            } else if (item.winSource == "FANS") {
                helper.setText(R.id.level_info, "来源：一度人脉，通过您分享的链接注册")
            } else if (item.winSource == "ACTIVITY") {
                helper.setText(R.id.level_info, "来源：一度人脉，通过参加活动")
            } else {
                helper.setText(R.id.level_info, "来源：一度人脉，通过系统匹配")
            }

        } else {
            helper.setText(R.id.level_info, "来源：" + item.levelDes + "度人脉，点击查看人脉关系")
        }

    }
}
