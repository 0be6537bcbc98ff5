/*
 * Token response: a code, with message and response defaulting to empty and success to false.
 */
package com.pribenix.taipinghuihui.bean

data class TpbbWinTokenBean(
    val code: Int,
    val message: String = "",
    val response: String = "",
    val success: Boolean = false
)
