/*
 * Callbacks that hand a nullable tab list, the end of loading or a message to the screen.
 */
package app.approval.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalTabBean

interface ApprovalTabView {
    fun showTabs(list: List<ApprovalTabBean>?)
    fun hideLoading()
    fun showMessage(msg: String?)
}
