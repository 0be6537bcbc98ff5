/*
 * Shows a modal warning before an order uses internal-purchase coupons, built entirely from
 * fragment arguments. newInstance packs the amounts, coupon ids and a full flag into a Bundle,
 * onCreate reads them back into fields, and initView picks one of two layouts from couFull. When
 * couFull is set, the dialog only explains that the goods total is below the coupon amount and
 * offers a single acknowledge button. Otherwise it shows the surplus that will not be refunded and
 * lets the user confirm, which calls listener.onClickUse after dismissing. The listener is a plain
 * property, so the host must set it on the instance it shows.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.DecimalCalc
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment

class DialogCouponUseRemind : BaseDialogFragment() {

    private var couponAmount = "0"
    private var couponActualAmount = "0"
    private var couponSids = mutableListOf<String>()
    private var orderAmount = "0"
    private var couFull = false
    var listener: OnClickUseListener? = null

    interface OnClickUseListener {
        fun onClickUse()
    }

    override fun getDisplayMode() = 1

    override fun getLayoutId() = R.layout.dlg_coupon_use_remind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing first keeps the list limited to the ids taken from this fragment's arguments.
        couponSids.clear()
        arguments?.apply {
            // Missing keys fall back to "0" or false, so a dialog built without newInstance shows
            // zero amounts and takes the confirm branch.
            couponAmount = getString(COUP_AMOUNT, "0")
            couponActualAmount = getString(COUP_ACTUAL_AMOUNT, "0")
            getStringArrayList(COUPON_SIDS)?.let { couponSids.addAll(it) }
            orderAmount = getString(ORDER_ACTUAL_AMOUNT, "0")
            couFull = getBoolean(COU_FULL, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Touches outside the dialog do not close it, so the user has to answer through one of its
        // buttons.
        dialog?.setCanceledOnTouchOutside(false)
        applyWidthRatio(0.9f)
    }

    override fun initView(rootView: View) {
        rootView.findViewById<ImageView>(R.id.iv_use_close).setOnClickListener { dismiss() }
        rootView.findViewById<TextView>(R.id.btn_use_back).setOnClickListener { dismiss() }
        rootView.findViewById<TextView>(R.id.btn_use_coupon).setOnClickListener {
            dismiss()
            // Dismissing comes first, so the host's callback runs while the dialog is already
            // closing.
            listener?.onClickUse()
        }
        if (couFull) {
            rootView.findViewById<ImageView>(R.id.iv_use_close).visibility = View.GONE
            rootView.findViewById<TextView>(R.id.btn_use_coupon).visibility = View.GONE
            rootView.findViewById<TextView>(R.id.tv_use_goods_price).text =
                "${orderAmount}元"
            rootView.findViewById<TextView>(R.id.tv_use_coupon_price).text = "${couponAmount}元"
            rootView.findViewById<TextView>(R.id.tv_use_remind).text = "商品总额不能小于用券金额，请修改数量或重选内购券。"
            rootView.findViewById<TextView>(R.id.btn_use_back).text = "我知道了"
        } else {
            rootView.findViewById<TextView>(R.id.btn_use_back).text = "返回"
            rootView.findViewById<TextView>(R.id.tv_use_goods_price).text = "${couponActualAmount}元"
            rootView.findViewById<TextView>(R.id.tv_use_coupon_price).text = "${couponAmount}元"
            // This is the surplus for the remind text: with a coupon amount of "100" and an actual
            // amount of "80", the text carries the result of subtracting "80" from "100".
            var useRemind = DecimalCalc.subtractFormatted(couponAmount, couponActualAmount).toString()
            rootView.findViewById<TextView>(R.id.tv_use_remind).text =
                "已选内购券总额超出商品总额${useRemind}元，超出部分不找零"
            rootView.findViewById<ImageView>(R.id.iv_use_close).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.btn_use_coupon).visibility = View.VISIBLE
        }

    }

    companion object {
        private const val COUP_AMOUNT = "cou_amount"//内购券面值
        private const val COUP_ACTUAL_AMOUNT = "cou_actual_amount"//内购券实际金额
        private const val COUPON_SIDS = "cou_sids"//内购券ids
        private const val ORDER_ACTUAL_AMOUNT = "order_amount"//下单商品原价
        private const val COU_FULL = "cou_full"//商品总额小于用券金额

        @JvmStatic
        fun newInstance(
            couponAmount: String,
            coupActualAmount: String,
            couponActorSid: List<String>,
            orderActualAmount: String,
            full:Boolean
        ): DialogCouponUseRemind {
            val fragment = DialogCouponUseRemind()
            val bundle = Bundle().apply {
                putString(COUP_AMOUNT, couponAmount)
                putString(COUP_ACTUAL_AMOUNT, coupActualAmount)
                // The cast requires the caller's list to be an ArrayList at runtime; any other
                // List type throws ClassCastException here.
                putStringArrayList(COUPON_SIDS, couponActorSid as ArrayList<String>)
                putString(ORDER_ACTUAL_AMOUNT, orderActualAmount)
                putBoolean(COU_FULL, full)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
