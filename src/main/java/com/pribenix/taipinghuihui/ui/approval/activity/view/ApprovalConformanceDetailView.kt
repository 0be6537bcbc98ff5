/*
 * Callbacks for a screen showing ApprovalDetailBean items: load start, success and error, commit
 * errors, a loading dialog and button visibility.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean

interface ApprovalConformanceDetailView {
    fun loadStart()
    fun loadSuccess(list : ArrayList<ApprovalDetailBean<Any>>)
    fun loadError(errMsg : String)
    fun dismissDialog()
    fun showDialogLoading()
    fun commitError(errMsg : String)
    fun hideOrShowBtn(isShow : Boolean)
}
