/*
 * Reports an ApprovalBean list load's start, result or error, with loadMore passing further items
 * and loadMoreEnd ending them.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalBean

interface ApprovalListView {

    fun loadListStart()
    fun loadListSuccess(list : List<ApprovalBean>)
    fun loadListError(errMsg: String)
    fun loadMore(list : List<ApprovalBean>)
    fun loadMoreEnd()
}
