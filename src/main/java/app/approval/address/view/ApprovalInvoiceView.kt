/*
 * Callbacks for an invoice approval screen: the presenter pushes either the invoice request or its
 * detail, and both may be null. It also drives messages, warnings, the loading state and the
 * submitted result.
 */
package app.approval.address.view

import com.pribenix.taipinghuihui.ui.approval.address.bean.ApprovalInvoiceBean

interface ApprovalInvoiceView {
    /**
     * 发票申请
     */
    fun showInvoice(invoiceBean: ApprovalInvoiceBean?)

    /**
     * 发票申请详情
     */
    fun showInvoiceDetail(invoiceBean: ApprovalInvoiceBean?)

    /**
     * 提示
     */
    fun showMessage(msg: String?)

    /**
     * 等待
     */
    fun hideLoading()
    fun showWarning(msg: String?)
    fun showLoading()

    /**
     * 同意申请，已线下处理
     */
    fun showSubmitted()
}
