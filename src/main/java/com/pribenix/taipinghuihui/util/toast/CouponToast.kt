/*
 * Builds a centered toast whose custom view shows a caller-given image resource and text. The
 * constructor inflates the layout, sizes the coupon container, fills in the image and text, then
 * sets gravity and the view. The toast is ready for show() as soon as it is constructed.
 */
package com.pribenix.taipinghuihui.util.toast

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.pribenix.taipinghuihui.R
import app.util.DensityUtils

/**
 * 特殊店铺进入的领取优惠券toast
 */
class CouponToast(context: Context?, resource : Int,result:String) : Toast(context) {
    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.toast_coupon_special_layout, null)
        val ivCouponStatus = view.findViewById<ImageView>(R.id.iv_coupon_status)
        val tvCouponStatusDes = view.findViewById<TextView>(R.id.tv_coupon_status_des)

        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT)
        val lyCoupon = view.findViewById<LinearLayout>(R.id.ly_coupon)
        // Height is 135dp converted to pixels, and width is 1.5 times that, truncated: if dip2px
        // returns 405, width is 607.
        params.height = DensityUtils.dip2px(context, 135f)
        params.width = (params.height * 1.5).toInt()
        lyCoupon.layoutParams = params

        ivCouponStatus.setImageResource(resource)
        tvCouponStatusDes.text = result
        setGravity(Gravity.CENTER, 0, 0)
        setView(view)
    }
}
