/*
 * Backs the coupon list on the order page. Each row shows one CouponBean, styled by whether it is
 * available and by its stacking rule, and tapping a row toggles its selection. Selection lives in
 * each bean's isSelected flag and is mirrored into cacheCheckMap by couponSid. beforeMap holds a
 * snapshot of those flags, taken before each toggle, which before() writes back to undo that
 * toggle. A header added by addHeader holds a no-coupon checkbox that is recomputed after each row
 * click, and both the header and row clicks report through OnCheckListener.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.DateFormatter
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.widget.GradientCouponColorText
import com.pribenix.taipinghuihui.widget.TextCollapsibleView

/**
 * 订单页优惠券Adapter
 */
class CouponOrderAdapter(list: List<CouponBean>) : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_mg_couplist, list) {
    /**
     * Notified after a row toggle or a header no-use click; clickNoUse does not call it.
     */
    var onCheckListener: OnCheckListener? = null
    /**
     * The header's checkbox, set by addHeader and null until then, so any header update made
     * earlier, including the one in init, has no effect.
     */
    var tvHeaderCheck: TextView? = null
    /**
     * 已选中id map
     */
    val cacheCheckMap = HashMap<String, CouponBean>()
    /**
     * Holds one isSelected flag per couponSid, refilled before each row toggle so before() can
     * restore the state prior to the latest click. A repeated couponSid keeps only the flag of the
     * last such bean.
     */
    val beforeMap: MutableMap<String, Boolean> = LinkedHashMap()

    /**
     * Takes the snapshot first and then mirrors current selections into cacheCheckMap, so both
     * reflect the list as passed in.
     */
    init {
        cacheBefore()
        cacheSelect()
    }

    /**
     * Does the same reset as the header's no-use click, but without calling onCheckListener or the
     * click tracker.
     */
    fun clickNoUse() {
        clearSelect()
        cacheCheckMap.clear()
        tvHeaderCheck?.isSelected = true
        this.notifyDataSetChanged()
    }

    /**
     * Overwrites entries for coupons present in data and never removes others, so keys from
     * coupons no longer in data stay in the map.
     */
    fun cacheBefore() {
        for (ele in data) {
            beforeMap[ele.couponSid] = ele.isSelected
        }
    }

    /**
     * Copies beforeMap back onto each bean and throws NullPointerException if any coupon in data
     * has no snapshot entry, so cacheBefore must have run for the current list. cacheCheckMap is
     * not updated here and can disagree with the restored flags until cacheSelect runs.
     */
    fun before() {
        // The header flag is computed from the selection after the snapshot is written back.
        var check = true
        for (ele in data) {
            if (null == beforeMap[ele.couponSid]) {
                throw NullPointerException()
            } else {
                ele.isSelected = beforeMap[ele.couponSid]!!
            }
            if (ele.isSelected) {
                check = false
            }
        }
        tvHeaderCheck?.isSelected = check
        this.notifyDataSetChanged()
    }

    /**
     * Rebuilds cacheCheckMap from the beans' flags, adding selected beans and removing the rest.
     * It can only clear the header flag, never set it, so with nothing selected the header keeps
     * its previous state.
     */
    fun cacheSelect() {
        for (ele in data) {
            if (ele.isSelected) {
                cacheCheckMap[ele.couponSid] = ele
                tvHeaderCheck?.isSelected = false
            } else {
                cacheCheckMap.remove(ele.couponSid)
            }
        }
    }

    /**
     * Besides unselecting, resets availability, conflict and desc, so after a no-use click every
     * row renders in the available style with no reason text.
     */
    private fun clearSelect() {
        if (data.size > 0) {
            for (ele in data) {
                ele.isSelected = false
                ele.isAvailable = true
                ele.isConflict = false
                ele.desc = ""
            }
        }
    }

    /**
     * Loads the holder checkbox drawable with bounds set to its minimum size, choosing the loader
     * by API level. It is used as the stacking tag background for unavailable coupons with
     * useLimit -1, and returns null if no drawable is loaded.
     */
    private fun drawableGray(): Drawable? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            var drawable = mContext.getDrawable(R.drawable.mg_icon_checkbox_solid_holder)
            drawable ?: return null
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            drawable
        } else {
            var drawable = mContext.resources.getDrawable(R.drawable.mg_icon_checkbox_solid_holder)
            drawable ?: return null
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            drawable
        }
    }

    /**
     * Same as drawableGray but with the solid checkbox drawable, used for available coupons with
     * useLimit -1.
     */
    private fun drawableNormal(): Drawable? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            var drawable = mContext.getDrawable(R.drawable.mg_icon_checkbox_solid)
            drawable?: return null
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            drawable
        } else {
            var drawable = mContext.resources.getDrawable(R.drawable.mg_icon_checkbox_solid)
            drawable?: return null
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            drawable
        }
    }

    /**
     * Inflates the header without a parent view and adds it as the adapter's header. The initial
     * checked state comes from the caller, not from data.
     */
    fun addHeader(context: Context, checked: Boolean) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mg_coupon_list_header, null)
        this.addHeaderView(view)
        tvHeaderCheck = view.findViewById(R.id.tv_check_coupon)
        tvHeaderCheck?.isSelected = checked

        // Clears every selection and the map, marks the header, redraws, then notifies the
        // listener before recording the click.
        view.findViewById<LinearLayout>(R.id.ll_mg_nouse_coupon).setOnClickListener {
            clearSelect()
            cacheCheckMap.clear()
            tvHeaderCheck?.isSelected = true
            this.notifyDataSetChanged()
            onCheckListener?.onCouponCheckChange()
            BeidouAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Every bind restyles the row's views, because a recycled row may still show the previous
     * coupon's styling.
     */
    override fun convert(holder: BaseViewHolder?, item: CouponBean) {
        val isAvailable = item.isAvailable
        // Available rows split into two style sets: useLimit other than -1 together with a nonzero
        // fullNum takes the first, while useLimit -1 or fullNum 0 takes the second.
        if (isAvailable) {
            if (item.useLimit != -1 && item.fullNum != 0) {
                holder?.setBackgroundRes(R.id.ly_mg_coupon_item, R.drawable.mg_shape_round15_fe914f)
                holder?.setBackgroundRes(R.id.rl_mg_coupon_title, R.drawable.mg_shape_round_fea565)
                holder?.setBackgroundRes(R.id.ll_mg_job_coupon_bottom, R.drawable.mg_shape_round10_bottom_f9c254)
                holder?.setTextColor(R.id.tv_mg_coupon_money_symbol, Color.parseColor("#FFEED6"))
                holder?.getView<GradientCouponColorText>(R.id.tv_mg_couplist_amount)!!.setTextColor(Color.parseColor("#FFEED6"))
                holder?.setTextColor(R.id.tv_mg_couplist_title, Color.parseColor("#FFF2E9"))
                holder?.setTextColor(R.id.tv_mg_couplist_des, Color.parseColor("#FFF2E9"))
                holder?.setTextColor(R.id.tv_mg_couplist_date, Color.parseColor("#FFF2E9"))
                holder?.setTextColor(R.id.tv_mg_coupon_expand, Color.parseColor("#FFF2E9"))
                holder?.getView<TextCollapsibleView>(R.id.tv_mg_coupon_rule)?.setTextColor("#FFF2E9")
                holder?.setImageResource(R.id.iv_mg_coupon_ticket_tag, R.drawable.mg_icon_coupon_red)
            } else {
                holder?.setBackgroundRes(R.id.ly_mg_coupon_item, R.drawable.mg_shape_round15_ffc792)
                holder?.setBackgroundRes(R.id.rl_mg_coupon_title, R.drawable.mg_shape_round_ffb378)
                holder?.setBackgroundRes(R.id.ll_mg_job_coupon_bottom, R.drawable.mg_shape_round10_bottom_f9cb60)
                holder?.setTextColor(R.id.tv_mg_coupon_money_symbol, Color.parseColor("#F9E0BE"))
                holder?.getView<GradientCouponColorText>(R.id.tv_mg_couplist_amount)!!.useDefaultColors()
                holder?.setTextColor(R.id.tv_mg_couplist_title, Color.parseColor("#FFE6C2"))
                holder?.setTextColor(R.id.tv_mg_couplist_des, Color.parseColor("#FFE5C0"))
                holder?.setTextColor(R.id.tv_mg_couplist_date, Color.parseColor("#FFE6C2"))
                holder?.setTextColor(R.id.tv_mg_coupon_expand, Color.parseColor("#FFE6C2"))
                holder?.getView<TextCollapsibleView>(R.id.tv_mg_coupon_rule)?.setTextColor("#FFE6C2")
                holder?.setImageResource(R.id.iv_mg_coupon_ticket_tag, R.drawable.mg_icon_coupon_yellow)
            }
            holder?.getView<TextCollapsibleView>(R.id.tv_mg_coupon_rule)?.setImageResources(R.drawable.mg_icon_rule_white, R.drawable.mg_down)
            holder?.setGone(R.id.tv_mg_coupon_desc, false)
        } else {
            // An unavailable coupon is unselected during bind, but cacheCheckMap is not changed
            // here.
            item.isSelected = false
            holder?.setBackgroundRes(R.id.ly_mg_coupon_item, R.drawable.mg_shape_round15_bdbdbd)
            holder?.setBackgroundRes(R.id.rl_mg_coupon_title, R.drawable.mg_shape_round_cdcdcd)
            holder?.setBackgroundRes(R.id.ll_mg_job_coupon_bottom, R.drawable.mg_shape_round10_bottom_d8d8d8)
            holder?.setTextColor(R.id.tv_mg_coupon_money_symbol, Color.parseColor("#999999"))
            holder?.setTextColor(R.id.tv_mg_couplist_amount, Color.parseColor("#999999"))
            holder?.setTextColor(R.id.tv_mg_couplist_title, Color.parseColor("#999999"))
            holder?.setTextColor(R.id.tv_mg_couplist_des, Color.parseColor("#999999"))
            holder?.setTextColor(R.id.tv_mg_coupon_expand, Color.parseColor("#999999"))
            holder?.setTextColor(R.id.tv_mg_couplist_date, Color.parseColor("#999999"))
            holder?.getView<TextCollapsibleView>(R.id.tv_mg_coupon_rule)?.setTextColor("#999999")
            holder?.getView<TextCollapsibleView>(R.id.tv_mg_coupon_rule)?.setImageResources(R.drawable.mg_icon_rule, R.drawable.mg_down_gray)
            // Unavailable rows show desc in parentheses, so desc "x" appears as "(x)".
            if (!TextUtils.isEmpty(item.desc)) {
                holder?.setGone(R.id.tv_mg_coupon_desc, true)
                holder?.setText(R.id.tv_mg_coupon_desc, "(" + item.desc + ")")
            } else {
                holder?.setGone(R.id.tv_mg_coupon_desc, false)
            }
        }
        val tvCheckDisabled = holder?.getView<TextView>(R.id.tv_check_disabled)
        val tvCheck = holder?.getView<TextView>(R.id.tv_check_coupon)
        tvCheck?.isSelected = item.isSelected//勾选

        tvCheckDisabled?.visibility = View.GONE
        tvCheck?.visibility = View.VISIBLE
        // An empty subNum clears the amount the recycled row last showed.
        if (!TextUtils.isEmpty(item.subNum)) {
            holder?.setText(R.id.tv_mg_couplist_amount, item.subNum)
        } else {
            holder?.setText(R.id.tv_mg_couplist_amount, "")
        }
        holder?.setText(R.id.tv_mg_couplist_title, item.couName)
        holder?.setText(R.id.tv_mg_couplist_des, item.coupContent)
        val tvMgCouponReason = holder?.getView<TextView>(R.id.tv_mg_coupon_reason)
        tvMgCouponReason?.text = "" //叠加用途tag,默认不显示
        // A non-empty desc hides the reason tag for -1 and 1. For values other than -1, 0 and 1
        // the tag text stays empty and its visibility is left as the recycled row had it.
        when (item.useLimit) {
            -1 -> {
                holder?.setGone(R.id.iv_mg_coupon_combination_tag, true)//可以叠加UI
                holder?.setImageResource(R.id.iv_mg_coupon_combination_tag, R.drawable.mg_icon_coupon_combin)
                if (!TextUtils.isEmpty(item.desc)) tvMgCouponReason?.visibility = View.GONE
                else {
                    tvMgCouponReason?.visibility = View.VISIBLE
                    tvMgCouponReason?.text = "可与任意券叠加"
                }
                if (item.isAvailable) {
                    tvMgCouponReason?.setTextColor(Color.parseColor("#815033"))
                    tvMgCouponReason?.background = drawableNormal()
                } else {
                    tvMgCouponReason?.setTextColor(Color.parseColor("#999999"))
                    tvMgCouponReason?.background = drawableGray()
                }
            }
            0 -> {/*叠加规则:代表不可叠加*/
                holder?.setGone(R.id.iv_mg_coupon_combination_tag, false)
                tvMgCouponReason?.visibility = View.GONE
            }
            1 -> {/*叠加规则:代表可与满减券叠加*/
                holder?.setGone(R.id.iv_mg_coupon_combination_tag, false)
                if (!TextUtils.isEmpty(item.desc)) tvMgCouponReason?.visibility = View.GONE
                else {
                    tvMgCouponReason?.visibility = View.VISIBLE
                    tvMgCouponReason?.text = "可与满减券叠加"
                }
                if (item.isAvailable) {
                    tvMgCouponReason?.setTextColor(Color.parseColor("#FF7952"))
                    tvMgCouponReason?.setBackgroundColor(Color.parseColor("#FFEEE0"))
                } else {
                    tvMgCouponReason?.setTextColor(Color.parseColor("#999999"))
                    tvMgCouponReason?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                }
            }
        }
        // Runs after the when, so it leaves the combination tag visible on every row. Its image,
        // chosen from fullNum and useLimit, replaces the image the when set for -1.
        if (item.fullNum == 0) {//无门槛

            if (item.useLimit == -1) { //无门槛可叠加UI
                holder?.setGone(R.id.iv_mg_coupon_combination_tag, true)
                holder?.setImageResource(R.id.iv_mg_coupon_combination_tag, R.drawable.mg_icon_coupon_combin)
            } else {
                holder?.setGone(R.id.iv_mg_coupon_combination_tag, true)
                holder?.setImageResource(R.id.iv_mg_coupon_combination_tag, R.drawable.mg_icon_coupon_noncombin)
            }
        } else {
            holder?.setGone(R.id.iv_mg_coupon_combination_tag, true)
            holder?.setImageResource(R.id.iv_mg_coupon_combination_tag, R.drawable.mg_icon_coupon_hascombin)
        }

        // Remaining time is endTimeS minus serviceTime in milliseconds. At or below 48 hours it is
        // shown as whole hours and leftover minutes, so 90,061,000 ms gives 25 hours and 1 minute.
        // Above that, the start and end dates are shown with "-" replaced by ".".
        val serviceDate = DateFormatter.toMillis(item.serviceTime) // 当前时间
        val lastMilliseconds = DateFormatter.toMillis(item.endTimeS) - serviceDate
        if (lastMilliseconds > 172800000) {
            //超过48小时
            holder?.setText(R.id.tv_mg_couplist_date, "有效期：" + (item.startTime?.replace("-", ".")) + " - " + (item.endTime?.replace("-", ".")))
        } else {
            //小于等于48小时
            val hour = lastMilliseconds / (60 * 60 * 1000)
            val min = lastMilliseconds / 1000 / 60 % 60
            holder?.setText(R.id.tv_mg_couplist_date, "还有" + hour + "时" + min + "分到期，赶快使用试试吧！")
        }
        // The rule view receives the whole bean, and the rule and expand views are shown or hidden
        // together.
        if (!TextUtils.isEmpty(item.useExplain)) {
            holder?.getView<TextCollapsibleView>(R.id.tv_mg_coupon_rule)?.setTextInList(item)
            holder?.setGone(R.id.tv_mg_coupon_rule, true)
            holder?.setGone(R.id.tv_mg_coupon_expand, true)
        } else {
            holder?.setGone(R.id.tv_mg_coupon_rule, false)
            holder?.setGone(R.id.tv_mg_coupon_expand, false)
        }
        //选择优惠券
        holder?.itemView?.setOnClickListener {
            val m = it as View
            // Unavailable rows only record the click; selection, map, header and listener are left
            // unchanged.
            if (!item.isAvailable) {
                // 当item不可用时不让选择
                BeidouAutoTrackHelper.trackViewOnClick(m)
                return@setOnClickListener
            }

            tvHeaderCheck?.isSelected = false
            // Takes the snapshot before the toggle, so before() undoes exactly this click.
            cacheBefore()
            item.isSelected = !item.isSelected
            if (item.isSelected) {
                cacheCheckMap[item.couponSid] = item
            } else {
                cacheCheckMap.remove(item.couponSid)
            }
            // The header becomes selected only when no coupon remains selected, for example after
            // unticking the last one.
            tvHeaderCheck?.isSelected = data.none { it.isSelected }
            // The listener runs before the redraw but after the flag and map are updated, so it
            // sees the new selection.
            onCheckListener?.onCouponCheckChange()
            this.notifyDataSetChanged()
            BeidouAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Callback fired on row toggles and on the header no-use click.
     */
    interface OnCheckListener {
        fun onCouponCheckChange()
    }
}
