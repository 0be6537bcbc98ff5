/*
 * Binds each AddressBean to an item_address_manager row, showing name with phone, the address, the
 * company and the received quantity, and marking a missing company or quantity in red. The swipe
 * menu's two buttons pass the row's item to the listener in onAdapterInterface; with no listener
 * set, a tap is only tracked.
 */
package com.pribenix.taipinghuihui.ui.approval.address.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.approval.address.bean.AddressBean
import com.pribenix.taipinghuihui.widget.swipe.EasySwipeMenuLayout

class AddressManagerAdapter(addressList: List<AddressBean>) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_address_manager, addressList) {

    interface AdapterInterFace {
        fun onDeleteAddress(bean: AddressBean?)
        fun onEditAddress(bean: AddressBean?)
    }

    /**
     * Assigned by the owning activity after construction, so it is null until then.
     */
    var onAdapterInterface: AdapterInterFace? = null

    override fun convert(helper: BaseViewHolder?, item: AddressBean?) {
        helper?.setText(R.id.tv_name_phone, item?.name + " " + item?.phone)
        helper?.setText(R.id.tv_address_info, item?.address)
        helper?.setText(R.id.tv_company_name, item?.company)
        // The company text set just above is kept when non-empty and replaced by a red placeholder
        // when empty.
        if (!TextUtils.isEmpty(item?.company)) {
            helper?.setTextColor(R.id.tv_company_name, mContext.resources.getColor(R.color.color_base_blue))
            helper?.setText(R.id.tv_company_name, item?.company)
        } else {
            helper?.setTextColor(R.id.tv_company_name, Color.parseColor("#FF413D"))
            helper?.setText(R.id.tv_company_name, "(无发票信息)")
        }

        // A positive count shows in blue, for example 3 gives 收货数量：3; zero or less shows the
        // placeholder.
        if (item?.number!! > 0) {
            helper?.setTextColor(R.id.tv_wl_num, mContext.resources.getColor(R.color.color_base_blue))
            helper?.setText(R.id.tv_wl_num, "收货数量：" + item.number)
        } else {
            helper?.setTextColor(R.id.tv_wl_num, Color.parseColor("#666666"))
            val styleSpan = ForegroundColorSpan(Color.parseColor("#FF413D"))
            val text = "收货数量：(未填写)"
            val spannableString = SpannableString(text)
            // Indices 0 to 4 hold the label 收货数量： and 5 to 9 hold (未填写), so the span from 5 to 10
            // exclusive colours only the placeholder red while the label stays grey.
            spannableString.setSpan(styleSpan, 5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper?.getView<TextView>(R.id.tv_wl_num)?.text = spannableString
        }
        // Listeners are set again on every bind, so a recycled row always reports the item it
        // currently shows.
        helper?.getView<EasySwipeMenuLayout>(R.id.easy_swipe)?.findViewById<TextView>(R.id.highlight_view)?.setOnClickListener {
            onAdapterInterface?.onEditAddress(item)
            BeidouAutoTrackHelper.trackViewOnClick(it)
        }
        helper?.getView<EasySwipeMenuLayout>(R.id.easy_swipe)?.findViewById<TextView>(R.id.tv_btn2)?.setOnClickListener {
            onAdapterInterface?.onDeleteAddress(item)
            BeidouAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
