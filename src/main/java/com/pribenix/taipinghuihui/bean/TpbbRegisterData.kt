/*
 * Registration payload whose registered flag is null when not provided, rather than false.
 */
package com.pribenix.taipinghuihui.bean

data class TpbbRegisterData(
    val registered: Boolean? = null
)
