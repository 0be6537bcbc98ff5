/*
 * Reports a load's start, its nullable ApprovalConformanceBean result, or its error message to an
 * implementing screen.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalConformanceBean

interface ApprovalConformanceView {
    fun loadStart()
    fun loadSuccess(detailData : ApprovalConformanceBean?)
    fun loadError(errMsg : String)
}
