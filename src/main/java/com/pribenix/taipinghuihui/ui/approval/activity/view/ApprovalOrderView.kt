/*
 * Receives an ApprovalDetailBean list load's start, result or error, plus commit errors,
 * loading-dialog show and dismiss, and a button visibility toggle.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean

interface ApprovalOrderView {
    fun loadStart()
    fun loadSuccess(list : ArrayList<ApprovalDetailBean<Any>>)
    fun loadError(errMsg : String)
    fun commitError(errMsg : String)
    fun dismissDialog()
    fun showDialogLoading()
    fun hideOrShowBtn(isShow : Boolean)
}
