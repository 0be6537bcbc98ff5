/*
 * Mutable data holder for a customer's browse, purchase and share counts and active days, with the
 * share coin total kept as a string.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

data class CustomerBehaviorBean(
    var goodsBrowseNum: Int,
    var articleBrowseNum: Int,
    var goodsPurchaseNum: Int,
    var activeDays: Int,
    var shareNum: Int,
    var totalShareCoin: String
)
