/*
 * Contract for a page that hosts a presenter: it exposes its RxLifecycle activity or fragment,
 * either of which may be null, and the page states loading, empty, error and toast.
 */
package app.mvp.base

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.trello.rxlifecycle4.components.support.RxFragment

/**
 *
 * Describe : 页面功能接口
 */
 interface HostView {

    fun getHostActivity(): RxAppCompatActivity?

    fun getHostFragment(): RxFragment?

    /**显示加载中等页面状态**/
    fun showLoading()

    fun hideLoading()

    fun showEmpty()

    fun showError()

    fun showToast(text: String)

}
