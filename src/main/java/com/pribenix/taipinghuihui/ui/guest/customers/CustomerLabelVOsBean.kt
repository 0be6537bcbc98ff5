/*
 * Holds one customer label: its text value, numeric label type and linked recommendation category.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

import app.recommend.category.RecommendCategory

data class CustomerLabelVOsBean(
        var value: String,
        var labelType: Int,
        var labelDetail: RecommendCategory
)
