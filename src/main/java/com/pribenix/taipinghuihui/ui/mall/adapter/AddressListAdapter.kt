/*
 * Binds address rows in a RecyclerView. Each row shows a choice mark and a default tag, then name,
 * phone and a combined area-plus-address line. When the bean carries a matchWord, the first of
 * these three fields that contains it has its first occurrence coloured with the main colour, and
 * the other two stay plain. Taps on the row area, the delete button and the edit label are
 * forwarded with the bound item to the AdapterInterFace callback given at construction.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean
import com.pribenix.taipinghuihui.widget.YanweiTextView
import com.pribenix.taipinghuihui.widget.swipe.EasySwipeMenuLayout

import com.blankj.utilcode.util.ColorUtils

/**
 * The list is handed to BaseQuickAdapter, which binds each row by calling convert with the row's
 * bean.
 */
class AddressListAdapter(data: MutableList<AddressSingleBean>, adapterInterface: AdapterInterFace) :
    BaseQuickAdapter<AddressSingleBean, BaseViewHolder>(R.layout.item_address, data) {

    /**
     * The host implements these callbacks; the adapter only reports which item was tapped and does
     * not change the list itself.
     */
    interface AdapterInterFace {
        fun onEditAddress(item: AddressSingleBean)
        fun onClickItemAddress(item: AddressSingleBean)
        fun onDeleteAddress(item: AddressSingleBean)
    }

    private var mAdapterInterface: AdapterInterFace? = adapterInterface

    override fun convert(helper: BaseViewHolder, item: AddressSingleBean) {
        //选中
        helper.setVisible(R.id.iv_choice, item.isChoice)
        //默认
        helper.setVisible(R.id.tv_tag, item.isAddressDefault)
        //名字
        val nameCon = item.name.toString()
        val phoneCon = item.phone.toString()
        // Area and street text are joined with no separator, so a search match may span the
        // boundary between them.
        val addessCon = item.areaName + item.address
        val matchCon = item.matchWord.toString()
        // A single span is created per bind; only one branch below can apply it, so it is never
        // attached to two strings at once.
        var colorSpan = ForegroundColorSpan(ColorUtils.getColor(R.color.main_color))

        // An empty or null matchWord means no search is active, so all three fields are shown
        // plain.
        if (item.matchWord.isNullOrEmpty()) {
            helper.setText(R.id.tv_name, nameCon)
            helper.setText(R.id.tv_phone, phoneCon)
            helper.setText(R.id.tv_address, addessCon)
        } else {
            try {
                // Fields are checked in a fixed order: name first, then phone, then address. For
                // example, with name "Zhang San", phone "138" and matchWord "San", the name check
                // wins; indexOf gives 6, so characters 6 to 9 are coloured and the phone stays
                // plain.
                if (nameCon.contains(matchCon)) {
                    val name = SpannableString(nameCon)
                    val index = nameCon.indexOf(matchCon)
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is
                    // not coloured.
                    name.setSpan(colorSpan, index, index + matchCon.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    helper.setText(R.id.tv_phone, phoneCon)
                    helper.setText(R.id.tv_address, addessCon)
                    helper.setText(R.id.tv_name, name)
                } else if (phoneCon.contains(matchCon)) {
                    val name = SpannableString(phoneCon)
                    val index = phoneCon.indexOf(matchCon)
                    name.setSpan(colorSpan, index, index + matchCon.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    helper.setText(R.id.tv_name, nameCon)
                    helper.setText(R.id.tv_address, addessCon)
                    helper.setText(R.id.tv_phone, name)
                } else if (addessCon.contains(matchCon)) {
                    val name = SpannableString(addessCon)
                    val index = addessCon.indexOf(matchCon)
                    name.setSpan(colorSpan, index, index + matchCon.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    helper.setText(R.id.tv_name, nameCon)
                    helper.setText(R.id.tv_phone, phoneCon)
                    helper.setText(R.id.tv_address, name)
                } else {
                    helper.setText(R.id.tv_name, nameCon)
                    helper.setText(R.id.tv_phone, phoneCon)
                    helper.setText(R.id.tv_address, addessCon)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                helper.setText(R.id.tv_name, nameCon)
                helper.setText(R.id.tv_phone, phoneCon)
                helper.setText(R.id.tv_address, addessCon)
            }

        }

        val swipeMenuLayout = helper.getView<EasySwipeMenuLayout>(R.id.swipeMenuLayout)
        var clickArea = swipeMenuLayout?.findViewById<LinearLayout>(R.id.clickArea)
        // Listeners are set again on every bind, so a recycled row reports its current item and
        // not the one it last showed.
        clickArea?.setOnClickListener { mAdapterInterface?.onClickItemAddress(item) }

        // This looks up the same swipe layout a second time to reach the delete button inside it.
        val easyTextView = helper.getView<EasySwipeMenuLayout>(R.id.swipeMenuLayout)
        val tvDelete = easyTextView?.findViewById<TextView>(R.id.tv_delete)
        tvDelete?.setOnClickListener { mAdapterInterface?.onDeleteAddress(item) }

        val edit = helper.getView<YanweiTextView>(R.id.tv_address_edit)
        edit.setText("\ue691")
        // Tapping the edit label asks the host to edit this address.
        edit?.setOnClickListener { mAdapterInterface?.onEditAddress(item) }
    }
}
