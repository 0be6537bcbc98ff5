/*
 * Binds fan rows, filling text with the user name, registration time, order count and commission
 * type name, and loading the avatar through GlideHelper. Each row's copy button puts that fan's
 * user name on the clipboard and shows a toast.
 */
package com.pribenix.taipinghuihui.ui.index.adapter

import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.index.bean.FansBean
import com.pribenix.taipinghuihui.util.image.GlideHelper
import app.util.ToastUtil2

/**
 * 粉丝
 */
class FansAdapter(list: MutableList<FansBean>?) :
    BaseQuickAdapter<FansBean, BaseViewHolder>(R.layout.item_fans, list) {

    override fun convert(helper: BaseViewHolder?, item: FansBean?) {
        helper?.setText(R.id.tvWechatName, item?.userName)
        // A null registerTime is shown as empty text before the label.
        helper?.setText(R.id.tvRegister, item?.registerTime.orEmpty() + "注册")
        // When orderTotal is null, only the unit suffix is shown.
        helper?.setText(R.id.tvOrderNum, "${item?.orderTotal?.toString().orEmpty()}单")
        helper?.setText(R.id.tvProperty, item?.commissionTypeName)

        GlideHelper.loadWithFallback(mContext, item?.userHead, helper?.getView<ImageView>(R.id.ivAvate))

        // The listener captures the item bound at this moment, so a recycled row copies its
        // current user name.
        helper?.setOnClickListener(R.id.tvClip) { v ->
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setText(item?.userName)
            ToastUtil2.showToastText("微信昵称已复制，快去找ta聊聊吧！")
        }
    }
}
