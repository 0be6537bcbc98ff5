/*
 * Loads one invoice by sid and saves an edited invoice, reporting results to an
 * ApprovalInvoiceView. Both methods send their request through HttpUtil's service API with
 * RxUtils.applySchedulers. In each handler, response code 200 selects the success view call.
 */
package com.pribenix.taipinghuihui.ui.approval.address.presenter

import android.text.TextUtils

import com.pribenix.taipinghuihui.ui.approval.address.bean.ApprovalInvoiceBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

import app.base.weakref.WeakRefHolder
import app.net.observer.ToastErrorObserver
import app.approval.address.view.ApprovalInvoiceView

class InvoicePresenter : WeakRefHolder<ApprovalInvoiceView>() {
    fun loadInvoice(sid: String?) {
        // A null or empty sid returns before showLoading and before any request is made.
        if (TextUtils.isEmpty(sid)) {
            return
        }
        ref?.get()?.showLoading()
        HttpUtil.getInstance().serviceApi
            .getInvoiceById(sid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<ApprovalInvoiceBean>?>() {
                override fun onNext(responseBean: ResponseBean<ApprovalInvoiceBean>?) {
                    if (responseBean != null && responseBean.code == 200) {
                        // The server's data is handed to the view as it is.
                        ref?.get()?.showInvoice(responseBean.data)
                    } else {
                        ref?.get()?.showWarning(responseBean?.message + "")
                    }
                }

                override fun onError(e: Throwable) {
                    ref?.get()?.showWarning("")
                }
            })
    }

    fun saveInvoice(invoice: ApprovalInvoiceBean) {
        ref?.get()?.showLoading()
        HttpUtil.getInstance().serviceApi
            .saveInvoice(HttpUtil.toJsonBody(invoice))
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<ApprovalInvoiceBean>?>() {
                override fun onNext(approvalInvoiceBeanResponseBean: ResponseBean<ApprovalInvoiceBean>?) {
                    if (approvalInvoiceBeanResponseBean != null && approvalInvoiceBeanResponseBean.code == 200) {
                        // The invoice the server returns, not the one sent, is what gets shown.
                        ref?.get()?.showInvoiceDetail(approvalInvoiceBeanResponseBean.data)
                    } else {
                        ref?.get()?.showMessage(
                            approvalInvoiceBeanResponseBean?.message + ""
                        )
                    }
                    ref?.get()?.hideLoading()
                }

                override fun onError(e: Throwable) {
                    ref?.get()?.hideLoading()
                    // This is the only handler in these presenters that also passes the error to
                    // ToastErrorObserver's own onError, after hiding loading.
                    super.onError(e)
                }
            })
    }
}
