/*
 * Collects a rejection reason and returns it to the screen that launched it. launch starts it for
 * a result with request code 100. On confirm, it sets result 200 with the text under reject_reason
 * and finishes, which is what both approval screens check in onActivityResult.
 */
package com.pribenix.taipinghuihui.ui.approval.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.util.ToastUtil2
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.util.DialogUtil
import com.pribenix.taipinghuihui.util.system.DensityUtil
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog
import com.pribenix.taipinghuihui.widget.ContainsEmojiEditText
import kotlinx.android.synthetic.main.activity_approval_reject.*

class ApprovalRejectActivity : BaseCommActivity(), ContainsEmojiEditText.TextNumberListener {
    override fun getLayout(): Any = R.layout.activity_approval_reject

    override fun onCreateExtra() {
        DensityUtil.adaptDensity(this, application)
    }

    override fun initView() {
        setPageTitle("审批驳回")
        setupTextListener()
        setupSubmitButton()
    }

    override fun onTextNumber(count: Int) {
        // Example: 30 characters typed shows 剩余70字, the remainder of 100; with none typed, it
        // shows the 100-character hint instead.
        tv_reject_number.text = if (count > 0) "剩余${100 - count}字" else "100字以内"
    }

    private fun setupTextListener() {
        tv_approval_reject_suggest.setOnTextNumberListener(this)
    }

    private fun setupSubmitButton() {
        tv_reject.setOnClickListener {
            val suggest = tv_approval_reject_suggest.text.toString()
            // Only an empty field is refused with a toast; any other text, spaces included, goes
            // on to the confirm dialog.
            if (suggest.isNotEmpty()) {
                confirmReject(suggest)
            } else {
                ToastUtil2.showToastText("请输入驳回意见")
            }
        }
    }

    private fun confirmReject(suggestion: String) {
        DialogUtil.showCancelConfirmDialog(this, "是否驳回竞价审批",
            SimpleDialog.DialogRightBtnClick {
                it.dismiss()
                // The result is set only after the confirm button, so cancelling the dialog leaves
                // the screen open with nothing returned.
                setResult(200, Intent().putExtra("reject_reason", suggestion))
                finish()
            })
    }

    companion object {
        fun launch(context: FragmentActivity) {
            val intent = Intent(context, ApprovalRejectActivity::class.java)
            context.startActivityForResult(intent, 100)
        }
    }
}
