/*
 * Fetches one requirement's detail and sends an audit rejection for it, each as a single request
 * whose outcome is pushed to the view reached through ref. Both methods first update the view,
 * then fire the request and react in the observer. A response with code 200 counts as success;
 * anything else, including a null body, goes to the message or warning path. No state is kept
 * between calls.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.presenter

import app.approval.view.ApprovalDetailSonView
import app.net.observer.ToastErrorObserver
import app.base.weakref.WeakRefHolder
import com.pribenix.taipinghuihui.bean.BaseBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailSonBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

class ApprovalDetailPresenter : WeakRefHolder<ApprovalDetailSonView>() {


    /**
     * The view is put into its empty state before the request. On success the data goes to
     * showDetailSon; other codes show the server message, or an empty string when it is null.
     */
    fun loadDetail(
        biddingSid: String,
    ) {

        ref?.get()?.showEmpty()
        HttpUtil.getInstance()
            .serviceApi
            .getRequirementInfo(biddingSid)
            .compose(RxUtils.schedulers())
            .subscribe(object :
                ToastErrorObserver<ResponseBean<ApprovalDetailSonBean>>() {
                override fun onNext(bean: ResponseBean<ApprovalDetailSonBean>?) {
                    if (bean != null && bean.code == 200) {
                        ref?.get()?.showDetailSon(bean.data)
                    } else {
                        ref?.get()?.showMessage(bean?.message ?: "")
                    }
                }

                // Failures show an empty message rather than the throwable's text.
                override fun onError(e: Throwable?) {
                    ref?.get()?.showMessage("")
                }
            })
    }

    /**
     * rejectType and rejectReason are passed unchanged to auditRequirement. The view is updated
     * before the outcome is known; success only calls hideLoading, and failure shows a warning.
     */
    fun reject(
        biddingSid: String,
        rejectType: Int,
        rejectReason: String,
    ) {
        ref?.get()?.showSubmitted()

        HttpUtil.getInstance()
            .serviceApi
            .auditRequirement(biddingSid, rejectType, rejectReason)
            .compose(RxUtils.schedulers())
            .subscribe(object :
                ToastErrorObserver<BaseBean>() {
                override fun onNext(bean: BaseBean?) {

                    if (bean != null && bean.code == 200) {
                        ref?.get()?.hideLoading()
                    } else {
                        ref?.get()?.showWarning(bean?.message ?: "")
                    }
                }

                override fun onError(e: Throwable?) {
                    ref?.get()?.showWarning("")
                }
            })
    }


}
