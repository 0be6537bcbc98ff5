/*
 * Base fragment: onCreateView inflates getLayoutId into rootView. onActivityCreated binds
 * ButterKnife to that view, calls initViews and registers with EventBus if enabled. onDestroy
 * reverses the binding and the registration. onAttach forwards to the overridable onAttached hook.
 */
package com.pribenix.taipinghuihui.basic.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.Nullable
import androidx.lifecycle.LifecycleObserver
import butterknife.ButterKnife
import butterknife.Unbinder
import com.trello.rxlifecycle4.components.support.RxFragment
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : RxFragment(), LifecycleObserver {
    /**
     * Set in onCreateView. onActivityCreated uses it with !!, so a subclass that replaces
     * onCreateView without calling super leaves it null and fails there.
     */
    open var rootView: View? = null
    var unbinder: Unbinder? = null

    abstract fun getLayoutId(): Int
    abstract fun isEventBusEnabled(): Boolean
    abstract fun initViews(rootView: View)
    /**
     * 创建一个空实现，供子类重写
     */
    open fun onAttached(context: Context) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttached(context)
    }

    @Nullable
    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?, @Nullable savedInstanceState: Bundle?): View? {
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    @CallSuper
    override fun onActivityCreated(@Nullable savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bind Views
        unbinder = ButterKnife.bind(this, rootView!!)
        // Runs after binding, so bound fields are already set.
        initViews(rootView!!)
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // isEventBusEnabled is read again here and must match the value used at registration.
        super.onDestroy()
        // View Unbinder
        if (unbinder != null && unbinder !== Unbinder.EMPTY) {
            unbinder!!.unbind()
        }
        unbinder = null

        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }


}
