/*
 * A popup shown above a TextView that copies a stored string to the clipboard when tapped. show
 * must run first, because it sets copyContent, which the root click handler reads.
 */
package com.pribenix.taipinghuihui.view.popupwindow

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.pribenix.taipinghuihui.R

import app.popup.BasePopupWindow2
import app.util.SignUtils
import app.util.ToastUtil2

class PopCopy(context: Context) : BasePopupWindow2(context) {

    init {
        this.context = context
    }

    var copyContent: String? = null
        private set

    override fun getLayoutId(): Int {
        return R.layout.pop_one_tv
    }

    override fun onContentReady(mRootView: View) {
        mRootView.setOnClickListener {
            // If copyContent is null or empty, the tap does nothing and the popup stays open.
            if (!TextUtils.isEmpty(copyContent)) {
                SignUtils.copyTextWithContext(context, copyContent)
                ToastUtil2.showToastText("已复制到剪切板")
                dismiss()
            }
        }
    }

    fun show(text: TextView, title: String) {
        copyContent = title
        super.showAboveView(text)
    }

}
