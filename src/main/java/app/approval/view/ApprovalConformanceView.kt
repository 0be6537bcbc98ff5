/*
 * Callbacks that deliver an approval result, which may be null, or a message to the screen.
 */
package app.approval.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalConformanceBean

interface ApprovalConformanceView {
    /**
     * 审批结果
     */
    fun showConformance(bean: ApprovalConformanceBean?)

    fun showMessage(msg: String?)
}
