/*
 * Callbacks for an approval detail screen: the presenter shows a nullable detail bean, clears the
 * screen, reports warnings or messages, or marks it as submitted.
 */
package app.approval.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailSonBean

interface ApprovalDetailSonView {
    fun hideLoading()
    fun showMessage(msg: String?)
    fun showWarning(msg: String?)

    /**
     * 审批详情
     */
    fun showDetailSon(bean: ApprovalDetailSonBean?)

    /**
     * 清空
     */
    fun showEmpty()

    /**
     * 审批已线下处理
     */
    fun showSubmitted()
}
