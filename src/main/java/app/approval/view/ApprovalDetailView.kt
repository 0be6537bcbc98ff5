/*
 * Callbacks for a pending-approval list with pull-to-refresh; the list arrives as a mutable
 * ArrayList of detail beans typed with Any.
 */
package app.approval.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean

/**
 *
 * Describe:待审批列表
 */
interface ApprovalDetailView {
    fun hideLoading()
    fun showMessage(msg: String?)
    fun showWarning(msg: String?)
    fun showLoading()
    fun setRefreshing(isRefresh: Boolean)
    fun showEmpty()

    /**
     * 待审批列表
     */
    fun showApprovalList(list: ArrayList<ApprovalDetailBean<Any>>)
}
