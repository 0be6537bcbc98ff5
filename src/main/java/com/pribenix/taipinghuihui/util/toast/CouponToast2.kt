/*
 * Builds a centered toast reporting a coupon-claim result. Both constructors run initView, which
 * inflates the layout, sizes the container and picks the icon and text from result. A non-empty
 * result shows the failure icon with that text; an empty or null one shows the success icon with
 * fixed success text.
 */
package com.pribenix.taipinghuihui.util.toast

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.pribenix.taipinghuihui.R
import app.util.DensityUtils

/**
 * 领取优惠券结果吐司，居中显示
 */
class CouponToast2 : Toast {
     var context: Context? = null
     var result:String? = null
     /**
      * Leaves context and result unset, so result is null when initView reads it and the success
      * state is shown.
      */
     constructor(context: Context?) : super(context){
        initView(context)
    }

    /**
     * Assigns the fields before initView runs so that it reads the given result.
     */
    constructor(context: Context?,result:String?) : super(context){
        this.context = context
        this.result = result
        initView(context)
    }

    /**
     * 初始化吐司视图，result为空时显示领取成功
     */
    private fun initView(context:Context?) {
        val view = LayoutInflater.from(context).inflate(R.layout.toast_coupon_layout, null)
        val ivCouponStatus = view.findViewById<ImageView>(R.id.iv_coupon_status)
        val tvCouponStatusDes = view.findViewById<TextView>(R.id.tv_coupon_status_des)

        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT)

        val lyCoupon = view.findViewById<LinearLayout>(R.id.ly_coupon)
        // Height is 102dp converted to pixels, and width is 2.5 times that: if dip2px returns 306,
        // width is 765.
        params.height = DensityUtils.dip2px(context, 102f)
        params.width = (params.height * 2.5).toInt()
        lyCoupon.layoutParams = params


        if (!TextUtils.isEmpty(result)){
            ivCouponStatus.setImageResource(R.drawable.icon_coupon_defeat)
            tvCouponStatusDes.text = result
        }else{
            ivCouponStatus.setImageResource(R.drawable.icon_coupon_success)
            tvCouponStatusDes.text = "领取成功！"
        }
        setGravity(Gravity.CENTER, 0, 0)
        setView(view)
    }
}
