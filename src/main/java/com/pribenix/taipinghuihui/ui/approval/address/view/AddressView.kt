/*
 * Lets a presenter show or dismiss a dialog and report a commit's success or error.
 */
package com.pribenix.taipinghuihui.ui.approval.address.view

interface AddressView {
    fun showDialog()
    fun dismissDialog()
    fun commitError(errMsg : String)
    fun commitSuccess()
}
