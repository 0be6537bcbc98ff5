/*
 * Drives an address screen: showing and dismissing a dialog, delivering a nullable AddressBean
 * list, and reporting commit and delete outcomes with messages.
 */
package com.pribenix.taipinghuihui.ui.approval.address.view

import com.pribenix.taipinghuihui.ui.approval.address.bean.AddressBean

interface AddressManagerView {
    fun showDialog()
    fun dismissDialog()
    fun loadAddressList(addressList : List<AddressBean>?)
    fun commitSuc()
    fun commitError(errMsg : String)
    fun deleteSuccess()
    fun deleteError(errMsg : String)
}
