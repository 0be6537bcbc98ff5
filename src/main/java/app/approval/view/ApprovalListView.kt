/*
 * Declares the pending-approval list, refresh indicator, loading, empty, warning and message
 * callbacks, the same seven methods as ApprovalDetailView.
 */
package app.approval.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean

/**
 *
 * Describe:待审批列表
 */
interface ApprovalListView {
    fun hideLoading()
    fun showMessage(msg: String?)
    fun showWarning(msg: String?)
    fun showLoading()
    fun showApprovalList(list: ArrayList<ApprovalDetailBean<Any>>) //待审批列表
    fun setRefreshing(isRefresh: Boolean) //下拉刷新
    fun showEmpty()
}
