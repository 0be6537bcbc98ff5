/*
 * Groups a list of AdBasicInfo entries under one ad type string.
 */
package com.pribenix.taipinghuihui.bean.base_bean

data class AdBannerBean(
    var adType : String,
    var basicInfos: List<AdBasicInfo>
)
