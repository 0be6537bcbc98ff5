/*
 * Fetches compliance info for a bidding and passes the bean to the view through showConformance.
 * On failure it calls showMessage instead, without hiding any loading state.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.presenter

import app.approval.view.ApprovalConformanceView
import app.base.weakref.WeakRefHolder
import app.net.observer.ToastErrorObserver
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalConformanceBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

class ApprovalConformancePresenter : WeakRefHolder<ApprovalConformanceView>() {

    /**
     * 加载符合性列表
     */
    fun loadConformance(biddingSid: String) {
        HttpUtil.getInstance().serviceApi.getComplianceInfo(biddingSid).compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<ApprovalConformanceBean?>?>() {
                override fun onError(e: Throwable) {
                    // A request error sends an empty message, so the view must supply its own
                    // text.
                    ref?.get()?.showMessage("")
                }

                override fun onNext(t: ResponseBean<ApprovalConformanceBean?>?) {
                    // Only code 200 counts as success; data may still be null and is passed on as
                    // is.
                    if (t != null && t.code == 200) {
                        ref?.get()?.showConformance(t.data)
                    } else ref?.get()?.showMessage(t?.message + "")
                }
            })
    }

}
