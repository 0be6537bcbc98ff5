/*
 * Reports a tab load's start, its nullable ApprovalTabBean list, or a nullable error message.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.view

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalTabBean

interface ApprovalTabView {
    fun loadTabStart()
    fun loadTabSuccess(tabs : List<ApprovalTabBean>?)
    fun loadTabError(errMsg : String?)
}
