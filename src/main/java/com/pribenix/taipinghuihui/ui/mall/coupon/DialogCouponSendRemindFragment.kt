/*
 * A confirmation dialog offering send and cancel choices. Each tap dismisses the dialog and then
 * calls the matching method on the listener given to setListener, if one is set.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.graphics.Paint
import android.view.View
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import kotlinx.android.synthetic.main.dialog_coupon_send_remind.*

class DialogCouponSendRemindFragment : BaseDialogFragment() {
    // Null by default; with no listener, either tap only dismisses the dialog.
    private var listener: OnSendChooseListener? = null

    override fun getDisplayMode(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon_send_remind
    }

    companion object {

        @JvmStatic
        fun newInstance(): DialogCouponSendRemindFragment {
            return DialogCouponSendRemindFragment()
        }

    }

    fun getListener(): OnSendChooseListener? {
        return listener
    }

    fun setListener(listener: OnSendChooseListener?) {
        this.listener = listener
    }

    override fun initView(rootView: View) {
        val calcelTxtView = tv_send_cancel
        // Assigning the flags replaces the paint's existing flags with the underline flag alone,
        // rather than adding it.
        calcelTxtView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_send.setOnClickListener {
            // Dismissal happens before the callback, so the listener runs after the dialog is
            // closed.
            dismiss()
            listener?.onSendYes()
        }

        tv_send_cancel.setOnClickListener {
            dismiss()
            listener?.onSendCancel()
        }
    }

    interface OnSendChooseListener {
        fun onSendYes()
        fun onSendCancel()
    }
}
