/*
 * Mutable record of a video link with a nullable state, queue number and remaining time.
 */
package com.pribenix.taipinghuihui.bean.mall_bean

data class VideoLinkBean(
    var link: String,
    var state: VideoLinkBeanState?,
    var queueNum: Int,
    var remainTime: Int
)
{
    /**
     * Codes run 1 to 5 in declaration order, and each des equals its constant's name.
     */
    enum class VideoLinkBeanState(val code: Int, val des: String)
    {
        INIT(1, "INIT"),
        CREATING(2, "CREATING"),
        SEND_SUCCESS(3, "SEND_SUCCESS"),
        SUCCESS(4, "SUCCESS"),
        FAIL(5, "FAIL")
    }
}
