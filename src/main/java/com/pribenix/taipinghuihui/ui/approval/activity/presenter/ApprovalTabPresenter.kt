/*
 * Requests the approval tab list through the HttpUtil service API on RxUtils schedulers and passes
 * the result to the weakly held ApprovalTabView. A response with code 200 shows the tabs, and any
 * other response or stream error shows a message.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.presenter

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalTabBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import app.approval.view.ApprovalTabView
import app.base.weakref.WeakRefHolder
import app.util.BaseObserver

/**
 * @Description:  审批列表
 */
class ApprovalTabPresenter : WeakRefHolder<ApprovalTabView>() {
    /**
     * Only delegates to the parent; the view keeps no extra state here.
     */
    override fun set(view: ApprovalTabView?) {
        super.set(view)
    }

    fun loadTabs(isRefresh: Boolean) {
        // Loading is hidden only for a non-refresh load; for a refresh the loading state is left
        // as it is.
        if (!isRefresh) {
            ref?.get()?.hideLoading()
        }

        val api = HttpUtil.getInstance().serviceApi
        api.approvalTabs
            .compose(RxUtils.applySchedulers())
            .subscribe(object : BaseObserver<ResponseBean<List<ApprovalTabBean>?>?>() {
                override fun onError(e: Throwable?) {
                    // The throwable or its message may be null, so showMessage can receive null.
                    ref?.get()?.showMessage(e?.message)
                }

                override fun onNext(bean: ResponseBean<List<ApprovalTabBean>?>?) {
                    if (bean != null && bean.code == 200) {
                        // data is passed even when null, because the declared type allows a null
                        // list.
                        ref?.get()?.showTabs(bean.data)
                    } else {
                        ref?.get()?.showMessage(bean?.message)
                    }
                }
            })
    }
}
