/*
 * Declares the same seven callbacks as ApprovalListView and ApprovalDetailView, but as a distinct
 * type, so an implementation of one is not accepted where another is expected.
 */
package app.approval.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean

/**
 *
 * Describe:待审批列表
 */
interface ApprovalStatusView {
    fun hideLoading()
    fun showMessage(msg: String?)
    fun showWarning(msg: String?)
    fun showLoading()
    fun showApprovalList(list: ArrayList<ApprovalDetailBean<Any>>) //待审批列表
    fun setRefreshing(isRefresh: Boolean) //下拉刷新
    fun showEmpty()
}
