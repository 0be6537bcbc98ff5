/*
 * Shows a coupon notice whose price text comes in through newInstance, which stores it in the
 * arguments under "arg_price"; onCreate copies it into price, and initView puts it in
 * tv_coupon_price. A tap anywhere on the root view opens MineDiscountActivity and dismisses the
 * dialog, while iv_close only dismisses.
 */
package com.pribenix.taipinghuihui.ui.guest

import android.os.Bundle
import android.view.View
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity
import kotlinx.android.synthetic.main.dialog_obtain_coupon.*

class DialogObtainCouponFragment : BaseDialogFragment() {
    var price: String? = null

    companion object {
        fun newInstance(price: String): DialogObtainCouponFragment {
            val DialogObtainCouponFragment = DialogObtainCouponFragment()
            val bundle = Bundle()
            bundle.putString("arg_price", price)
            DialogObtainCouponFragment.arguments = bundle
            return DialogObtainCouponFragment
        }
    }

    override fun getDisplayMode(): Int = 1
    override fun getLayoutId(): Int = R.layout.dialog_obtain_coupon

    override fun initView(rootView: View) {
        tv_coupon_price.text = price
        iv_close.setOnClickListener {
            dismiss()
        }
        // iv_close has its own listener, so a tap on it is consumed there and doesn't reach this
        // root listener.
        rootView.setOnClickListener {
            MineDiscountActivity.launch(activity!!)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            price = arguments!!.getString("arg_price")
        }
    }

    override fun onStart() {
        super.onStart()
        applyWidthRatio(1.0f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
