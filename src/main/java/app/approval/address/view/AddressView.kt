/*
 * Callbacks through which the presenter delivers a nullable address list, messages, warnings,
 * loading and empty states, and the result of an accepted request.
 */
package app.approval.address.view

import com.pribenix.taipinghuihui.ui.approval.address.bean.AddressBean

interface AddressView {
    /**
     * 地址列表
     */
    fun showAddresses(addresses: List<AddressBean>?)
    fun showMessage(msg: String?)
    fun hideLoading()
    fun showWarning(msg: String?)
    fun showLoading()
    fun showEmpty()

    /**
     * 同意申请，已线下处理
     */
    fun showSubmitted();
}
