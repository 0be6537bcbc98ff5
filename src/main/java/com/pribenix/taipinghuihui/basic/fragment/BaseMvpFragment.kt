/*
 * Presenter fragment counterpart to BaseMvpActivity. The presenter is created in onCreate after
 * super and destroyed in onDestroy after base cleanup. HostView display calls forward to a
 * MultipleStatusView found among rootView's direct children. getHostActivity casts the host
 * activity to RxAppCompatActivity.
 */
package com.pribenix.taipinghuihui.basic.fragment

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

/**
 *  带 Presenter 的 Fragment 基类
 */
abstract class BaseMvpFragment<P : DestroyAware> : BaseFragment(), HostView {
    open var presenter: P? = null
    /**
     * Stays null until showLoading finds one. Until then, hideLoading, showEmpty and showError do
     * nothing.
     */
    var statusView: MultipleStatusView? = null

    override fun getHostFragment(): RxFragment? {
        return this
    }

    override fun getHostActivity(): RxAppCompatActivity? {
        return activity as RxAppCompatActivity
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }


    /**
     * Empty by default, so the retry button does nothing unless a subclass overrides this.
     */
    open fun retryLoad(){
    }

    override fun showLoading() {
        // Each call rescans and sets the retry listener again. If no direct child matches, a
        // previously found view is kept.
        val rootView = rootView
        try {
            if (rootView != null && rootView is ViewGroup && rootView.childCount != 0) {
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
        super.onCreate(savedInstanceState)
        // Created before onCreateView and onActivityCreated, so it is available inside initViews.
        presenter = createPresenter()

    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()

        // Runs after the base has unbound views and EventBus.
        presenter?.onDestroy()
        presenter = null
    }

}
