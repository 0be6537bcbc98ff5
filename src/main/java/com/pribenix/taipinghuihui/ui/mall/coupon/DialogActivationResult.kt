/*
 * Shows whether a coupon activation succeeded and what the button does next. newInstance stores
 * the result code, the target page and the coupon in the arguments, and onCreate restores them.
 * initView then picks the texts and the button action from the result.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean

/**
 * Result of a coupon activation: on success the coupon can be used at once on its target page.
 */
class DialogActivationResult : BaseDialogFragment() {
    /**
     * Starts as failure, so a dialog created without arguments shows the failure texts.
     */
    private var result = ACTIVATION_FAIL
    private var targetPage: String? = null
    private var coupon: CouponBean? = null

    override fun getDisplayMode() = 1

    override fun getLayoutId() = R.layout.dialog_activation_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for a missing key, which equals ACTIVATION_FAIL; any value other
            // than 1, such as 2, takes the failure branch below.
            result = it.getInt("result")
            targetPage = it.getString("target_page")
            coupon = it.getParcelable("cou_info")
        }
    }

    override fun initView(view: View) {
        val tvResult = view.findViewById<TextView>(R.id.tv_result)
        val tvUse = view.findViewById<TextView>(R.id.tv_use)
        if (result == ACTIVATION_SUCCESS) {
            tvResult.text = "激活成功"
            tvUse.text = "去使用"
        } else {
            tvResult.text = "激活失败"
            tvUse.text = "知道了"
        }
        tvUse.setOnClickListener {
            // Only a success with a target page opens it; every other case just closes.
            if (result == ACTIVATION_SUCCESS && !TextUtils.isEmpty(targetPage)) {
                WebViewActivity.startWebView(hostActivity, targetPage, "")
            }
            // Runs after the page is started, so the dialog closes in both branches.
            dismiss()
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * The result is compared as a raw int, so callers of newInstance must pass exactly these
         * values.
         */
        const val ACTIVATION_SUCCESS = 1
        const val ACTIVATION_FAIL = 0

        @JvmStatic
        fun newInstance(result: Int, targetPage: String?, coupon: CouponBean?): DialogActivationResult {
            val dialog = DialogActivationResult()
            val bundle = Bundle()
            bundle.putInt("result", result)
            bundle.putString("target_page", targetPage)
            bundle.putParcelable("cou_info", coupon)
            dialog.arguments = bundle
            return dialog
        }
    }
}
