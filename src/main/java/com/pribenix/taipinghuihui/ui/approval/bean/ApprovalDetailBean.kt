package com.pribenix.taipinghuihui.ui.approval.bean

/**
 * One row of an approval detail list: itemType picks the row (negative = separators, 1–9 = the
 * content rows) and data is that row's bean.
 */
class ApprovalDetailBean<T>(type: Int, info: T) {
    var itemType: Int = type
    var data: T = info
}
