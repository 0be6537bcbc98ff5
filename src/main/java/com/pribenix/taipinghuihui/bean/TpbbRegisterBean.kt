/*
 * Registration response: an error code, a message defaulting to empty, and optional data.
 */
package com.pribenix.taipinghuihui.bean

data class TpbbRegisterBean(
    var data: TpbbRegisterData? = null,
    val errCode : Int,
    val errMsg : String=""
)
