/*
 * Callbacks for an approval list that is either set with showApprovals or extended with
 * appendApprovals; both accept a null list.
 */
package app.approval.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalBean

interface ApprovalBeanView {
    fun hideLoading()
    fun showMessage(msg: String?)


    /**
     * 审批列表
     */
    fun showApprovals(actions: List<ApprovalBean>?)

    /**
     * 审批列表
     */
    fun appendApprovals(actions: List<ApprovalBean>?)
}
