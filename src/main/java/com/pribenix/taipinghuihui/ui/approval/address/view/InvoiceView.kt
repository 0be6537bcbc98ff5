/*
 * Reports saving and querying an invoice, each delivering a nullable ApprovalInvoiceBean on
 * success or a message on failure; querying also signals its start.
 */
package com.pribenix.taipinghuihui.ui.approval.address.view

import com.pribenix.taipinghuihui.ui.approval.address.bean.ApprovalInvoiceBean

interface InvoiceView {
    fun showDialog()
    fun dismissDialog()
    fun saveInvoiceSucceed(invoice: ApprovalInvoiceBean?)
    fun saveInvoiceFailed(errMsg: String)
    fun queryInvoiceStart()
    fun queryInvoiceSucceed(invoice: ApprovalInvoiceBean?)
    fun queryInvoiceFailed(errMsg: String)

}
