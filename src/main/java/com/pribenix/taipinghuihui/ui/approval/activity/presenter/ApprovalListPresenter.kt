/*
 * Loads the approval list page by page and tracks the next page to fetch. It also marks one tab in
 * a list of TextViews as selected. page is reset to 1 only when needRefresh is true. Each
 * successful response of exactly 10 items advances page, so the next call without a refresh
 * fetches the following page.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.presenter

import android.widget.TextView
import app.approval.view.ApprovalBeanView
import app.net.observer.ToastErrorObserver
import app.base.weakref.WeakRefHolder
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

class ApprovalListPresenter : WeakRefHolder<ApprovalBeanView>() {
    /**
     * The next page to request, counted from 1. Only loadList changes it.
     */
    var page = 1

    /**
     * status and type go straight to getApprovalList with a fixed page size of 10. For example,
     * three full pages and then one of 4 items leave page at 4 and call hideLoading.
     */
    fun loadList(status: Int, type: Int, needRefresh: Boolean) {

        if (needRefresh) {
            page = 1
        }

        HttpUtil
            .getInstance()
            .serviceApi
            .getApprovalList(page, 10, status, type)
            .compose(RxUtils.schedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<List<ApprovalBean>>>() {
                override fun onNext(bean: ResponseBean<List<ApprovalBean>>?) {
                    if (bean != null && bean.code == 200) {
                        if (needRefresh)
                            ref?.get()?.appendApprovals(bean.data)
                        else {
                            ref?.get()?.showApprovals(bean.data)
                        }

                        // a full page means more pages may follow
                        if (bean.data.size == 10) {
                            page++
                        } else {
                            ref.get()?.hideLoading()
                        }
                    } else {
                        ref?.get()?.showMessage(bean?.message ?: "")
                    }
                }

                // Failures show the throwable's message, or an empty string when it has none.
                override fun onError(e: Throwable?) {
                    ref?.get()?.showMessage(e?.message ?: "")
                }
            })
    }


    /**
     * tabIndex must be within the bounds of tabs, or indexing throws. Every tab is cleared first,
     * so exactly one stays selected.
     */
    fun selectTab(tabIndex: Int, tabs: List<TextView>) {
        val oldTab = tabs[tabIndex]
        tabs.forEach {
            it.isSelected = false
        }
        oldTab.isSelected = true
    }

}
