/*
 * Reports two operations, loading nullable ApprovalDetailSonBean data and committing, each with
 * start, success and error-message callbacks.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailSonBean

interface ApprovalDetailView {
    fun loadStart()
    fun loadSuccess(detailData : ApprovalDetailSonBean?)
    fun loadError(errMsg : String)
    fun commitStart()
    fun commitSuccess()
    fun commitError(errMsg : String)
}
