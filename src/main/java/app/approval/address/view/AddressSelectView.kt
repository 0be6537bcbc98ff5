/*
 * Callbacks that switch an address picker among loading, warning and empty states.
 */
package app.approval.address.view

interface AddressSelectView {
    fun hideLoading()
    fun showWarning(msg: String?)
    fun showLoading()
    fun showEmpty()
}
