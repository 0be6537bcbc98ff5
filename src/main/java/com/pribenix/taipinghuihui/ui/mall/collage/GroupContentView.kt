/*
 * Shows a group-buy offer's price, member or staff price, group size, sold count and countdown in
 * an inflated layout. Each setter writes into one or more child TextViews and returns this view,
 * so calls can be chained in any order. Most setters skip a null argument and leave the text
 * already shown. setSellPrice reads a stored user value on every call to choose its label.
 */
package com.pribenix.taipinghuihui.ui.mall.collage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil
import kotlinx.android.synthetic.main.group_content_layout.view.*

class GroupContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Attaching to this view lets the synthetic tv_* properties find the children, so this
        // runs before any setter can be called.
        LayoutInflater.from(context).inflate(R.layout.group_content_layout, this, true)
    }

    fun setPrice(price: String?): GroupContentView {
        price?.let {
            tv_group_price.setText(it)
        }
        return this
    }

    fun setLimitNum(num: Int): GroupContentView {
        tv_group_num.setText("限时${num}人团")
        return this
    }

    fun setSoldCount(count: Int): GroupContentView {
        // A zero or negative count clears the text rather than showing it: 5 gives "已拼5件" and 0
        // gives an empty label.
        if (count > 0) {
            tv_group_sold.setText("已拼${count}件")
        } else {
            tv_group_sold.setText("")
        }
        return this
    }

    fun setOtherPricePre(pre: String?): GroupContentView {
        pre?.let {
            tv_group_other_price_pre.setText(it)
        }
        return this
    }

    fun setCountdown(day: String?, hour: String?, minute: String?, second: String?): GroupContentView {
        day?.let {
            // Only the day value gets a prefix and suffix; the hour, minute and second values are
            // shown exactly as passed.
            tv_group_time.setText("距结束还有: ${it}天")
        }
        hour?.let {
            tv_group_hour.setText(it)
        }
        minute?.let {
            tv_group_minute.setText(it)
        }
        second?.let {
            tv_group_second.setText(it)
        }
        return this
    }

    fun setSellPrice(sellPrice : String?) : GroupContentView {
        sellPrice?.let {
            tv_group_sell_price.setText(it)
            // A stored "user_identify" of "0" picks the staff-price label. Any other value,
            // including the default returned when the key is absent, picks the member-price label.
            if (SharedPreferenceUtil.getInstance().getString("user_identify","").equals("0")) {
                tv_group_sell_price_name.setText("员工价 ¥")
            }else{
                tv_group_sell_price_name.setText("会员价 ¥")

            }
        }
        return this
    }

    fun setOtherPrice(otherPrice: String?): GroupContentView {
        otherPrice?.let {
            tv_group_other_price.setText(it)
        }
        return this
    }
}
