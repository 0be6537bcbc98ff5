/*
 * Holds one advertisement record's fields as a plain mutable data class, with equality, hashing,
 * copy and string output generated from all twenty-one properties.
 */
package com.pribenix.taipinghuihui.bean.base_bean

/**
 * Every property is non-null and has no default, so each value must be given when constructing.
 */
data class AdBasicInfo(
    var activityInterval: Long,
    var adCategory: String,
    var adChannel: String,
    var adId: Int,
    var adImage: String,
    var adSort: Int,
    var adSpace: Int,
    var adSummary: String,
    var adTitle: String,
    var advName: String,
    var advType: Int,
    var authorId: String,
    var beginDate: String,
    var createDate: String,
    var endDate: String,
    var id: Int,
    var linkAddress: String,
    var linkType: Int,
    var phoneNumber: String,
    var putPeriod: String,
    var showAdLabel: Int
)
