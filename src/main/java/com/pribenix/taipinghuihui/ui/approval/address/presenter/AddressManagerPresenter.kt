/*
 * Runs the bidding-order address screen. It fetches an order's addresses, confirms the order and
 * deletes an address, and reports each outcome to an AddressView held through the inherited weak
 * reference. Each method takes a call from HttpUtil's service API, applies RxUtils.applySchedulers
 * and subscribes with a ToastErrorObserver. In each handler, response code 200 selects the success
 * view call, and any other code or a null body selects a message or nothing. The presenter keeps
 * no state of its own beyond that reference.
 */
package com.pribenix.taipinghuihui.ui.approval.address.presenter

import com.pribenix.taipinghuihui.bean.BaseBean
import com.pribenix.taipinghuihui.ui.approval.address.bean.AddressBean
import com.pribenix.taipinghuihui.ui.approval.address.bean.ApprovalAddressCommitBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

import app.base.weakref.WeakRefHolder
import app.net.observer.ToastErrorObserver
import app.approval.address.view.AddressView

import org.json.JSONObject

/**
 * Every view call goes through ref?.get(), so a view that has been collected or detached
 * makes each call a no-op instead of a crash.
 */
class AddressManagerPresenter : WeakRefHolder<AddressView>() {
    /**
     * Unlike the other two methods, this one does not call showLoading. Its handlers only hide
     * loading and, on success, pass the list on.
     */
    fun loadAddressList(biddingOrderId: String) {
        HttpUtil.getInstance().serviceApi
            .getBiddingAddresses(biddingOrderId)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<List<AddressBean>>?>() {
                override fun onNext(approvalAddressBeanResponseBean: ResponseBean<List<AddressBean>>?) {
                    if (ref?.get() != null) {
                        ref?.get()?.hideLoading()
                    }
                    // A null body or any code other than 200 leaves the view as it is, apart from
                    // the hideLoading already called.
                    if (approvalAddressBeanResponseBean != null && approvalAddressBeanResponseBean.code == 200) {
                        if (ref?.get() != null) {
                            ref?.get()?.showAddresses(approvalAddressBeanResponseBean.data)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (ref?.get() != null) {
                        ref?.get()?.hideLoading()
                    }
                }
            })
    }

    fun commitApproval(biddingOrderId: String) {
        ref?.get()?.showLoading()
        // The body is a one-field object. For example, id "B1" is sent as {"biddingOrderId":"B1"}.
        val jsonObject = JSONObject()
        jsonObject.put("biddingOrderId", biddingOrderId)

        HttpUtil.getInstance().serviceApi
            .sureBiddingOrder(HttpUtil.jsonRequestBody(jsonObject.toString()))
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<ApprovalAddressCommitBean>?>() {
                override fun onNext(responseBean: ResponseBean<ApprovalAddressCommitBean>?) {
                    if (responseBean != null && responseBean.code == 200) {
                        ref?.get()?.showEmpty()
                    } else {
                        // In Kotlin, a null message, or a null bean, plus "" produces the text
                        // "null" rather than an empty string.
                        ref?.get()?.showWarning(responseBean?.message + "")
                    }
                    // Loading is hidden only after the result view call has been made.
                    ref?.get()?.hideLoading()
                }

                override fun onError(e: Throwable) {
                    // A transport failure shows an empty warning and then hides loading.
                    ref?.get()?.showWarning("")
                    ref?.get()?.hideLoading()
                }
            })
    }


    fun deleteAddress(sid: String) {
        ref?.get()?.showLoading()
        // The sid is passed to the service unchanged. There is no body.
        HttpUtil.getInstance().getServiceApi().deleteAddress(sid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<BaseBean?>() {
                override fun onError(e: Throwable) {
                    ref?.get()?.hideLoading()
                }

                override fun onNext(baseBean: BaseBean?) {
                    // Here loading is hidden before the result is shown, the reverse of the order
                    // in commitApproval.
                    ref?.get()?.hideLoading()
                    if (baseBean?.code == 200) {
                        // A successful delete is reported through showSubmitted, not showEmpty.
                        ref?.get()?.showSubmitted()
                    } else {
                        ref?.get()?.showMessage(baseBean?.message + "")
                    }
                }

            })
    }
}
