/*
 * Shows a modal dialog listing PayCouponBean items in a RecyclerView through
 * PayResultDialogCouponAdapter. Callers create the dialog, fill the fragment's coupons list
 * through addCoupons, then show it. initView hands that same list to the adapter and caps the
 * list's height once it is laid out.
 */
package com.pribenix.taipinghuihui.ui.mall.pay

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import app.util.DensityUtils

class DialogPayResultCoupon :BaseDialogFragment(){

    companion object {
        fun newInstance(): DialogPayResultCoupon {
            return DialogPayResultCoupon()
        }

        @JvmStatic
        fun createInstance(): DialogPayResultCoupon {
            return DialogPayResultCoupon.newInstance()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pay_result_coupon
    }

    private var adapter: PayResultDialogCouponAdapter? = null

    private val coupons = mutableListOf<PayCouponBean>()

    override fun getDisplayMode(): Int {
        return 1
    }

    override fun initView(rootView: View) {
        // Taps outside the dialog don't close it, so the close icon is the on-screen way out.
        dialog?.setCanceledOnTouchOutside(false)

        val rv: RecyclerView = rootView.findViewById(R.id.rv)
        adapter = PayResultDialogCouponAdapter(coupons)
        rv.layoutManager = LinearLayoutManager(hostActivity)
        rv.adapter = adapter
        rootView.findViewById<ImageView>(R.id.img_dis).setOnClickListener {
            dismiss()
        }
        // Limit the list height to three and a half items
        rv.post {
            val rvHeight = rv.height
            val max = DensityUtils.dp2px(74f) * 3.5
            val lp = rv.layoutParams
            // toInt drops the fraction of the cap.
            lp.height = if (rvHeight > max) max.toInt() else rvHeight
            rv.layoutParams = lp
        }
    }

    /**
     * Only appends to the list and doesn't notify the adapter, so the coupons should be added
     * before the view is built.
     */
    fun addCoupons(couponList: List<PayCouponBean>) {
        this.coupons.addAll(couponList)
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
