/*
 * Shows a loading dialog over an otherwise empty activity, then dismisses it and finishes the
 * activity after a one-second delay posted to the UI thread.
 */
package com.pribenix.taipinghuihui.base

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.ThreadUtils
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog

/**
 * 显示loading窗口，1s后自动关闭并结束页面
 */
class LoadingDialogActivity : Activity() {

    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this).apply {
            show()
        }
        ThreadUtils.runOnUiThreadDelayed({
            loadingDialog?.dismiss()
            finish()
        }, 1000)
    }

    override fun onDestroy() {
        loadingDialog?.run {
            // The isShowing check means a dialog already dismissed by the delayed task is not
            // dismissed again.
            if (isShowing) dismiss()
        }
        loadingDialog = null
        super.onDestroy()
    }
}
