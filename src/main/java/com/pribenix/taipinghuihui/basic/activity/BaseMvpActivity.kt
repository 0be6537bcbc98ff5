/*
 * Extends the base activity with a presenter and a status view for loading, empty and error
 * states. createPresenter runs before BaseActivity.onCreate, so the presenter already exists when
 * initView is called. The HostView display calls forward to a MultipleStatusView found on the
 * first showLoading. Before that, hideLoading, showEmpty and showError do nothing.
 */
package com.pribenix.taipinghuihui.basic.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.CallSuper
import app.mvp.base.DestroyAware
import app.mvp.base.HostView
import app.util.ToastUtil2
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.trello.rxlifecycle4.components.support.RxFragment
import com.pribenix.taipinghuihui.util.system.MultipleStatusView

abstract class BaseMvpActivity<P : DestroyAware> : BaseActivity(), HostView {
    open var presenter: P? = null
    /**
     * Cached once found. It stays null if no direct child of the layout root is a
     * MultipleStatusView, and then every display call is skipped.
     */
    var statusView: MultipleStatusView? = null

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getHostActivity(): RxAppCompatActivity? {
        return this
    }

    override fun getHostFragment(): RxFragment? {
        return null
    }

    /**
     * The default retry only shows loading again. Subclasses override it to reload.
     */
    open fun retryLoad() {
        statusView?.showLoading()
    }

    override fun showLoading() {
        // Searched at most until found. The first child of android.R.id.content is the layout
        // root, and only its direct children are scanned. The first match gets the retry listener.
        // A root that is not a ViewGroup makes the cast throw, which is caught and printed.
        if (statusView == null) {
            try {
                val decorView = window.decorView
                val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
                val rootView = contentView.getChildAt(0) as ViewGroup
                if (rootView.childCount != 0) {
                    for (i in 0 until rootView.childCount) {
                        if (rootView.getChildAt(i) is MultipleStatusView) {
                            statusView = rootView.getChildAt(i) as MultipleStatusView
                            statusView?.setOnRetryClickListener {
                                retryLoad()
                                BeidouAutoTrackHelper.trackViewOnClick(it)
                            }
                            break
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        statusView?.showLoading()
    }


    override fun hideLoading() {
        statusView?.showContent()
    }

    override fun showEmpty() {
        statusView?.showEmpty()
    }

    override fun showError() {
        statusView?.showError()
    }


    override fun showToast(msg: String) {
        ToastUtil2.showToastText(msg)
    }

    abstract fun createPresenter(): P?

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so it is ready when BaseActivity.onCreate calls initView.
        presenter = createPresenter()

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base has unbound views and EventBus.
        presenter?.onDestroy()
        presenter = null
    }
}
