/*
 * Presenter fragment that calls lazyLoad whenever it is created, marked visible, and its parent is
 * visible, then passes the trigger to its child fragments. Unlike BaseLazyFragment there is no
 * once-only guard, so each qualifying resume or visible hint loads again. currentVisible ensures
 * onVisible and onInvisible fire once per change, driven from onResume, onPause and
 * setUserVisibleHint.
 */
package com.pribenix.taipinghuihui.basic.fragment

import android.os.Bundle
import app.mvp.base.DestroyAware

/**
 * 懒加载, 会分发给子fragment
 */
abstract class BaseLazyMvpFragment<P : DestroyAware> : BaseMvpFragment<P>() {

    var userVisible: Boolean = false
    var loaded: Boolean = false
    /**
     * Set in onActivityCreated and again in onResume. Earlier visibility hints neither load nor
     * fire callbacks.
     */
    var created: Boolean = false
    /**
     * The last state passed to onVisibilityChanged, used to skip repeated notifications.
     */
    var currentVisible: Boolean = false
    /**
     * 懒加载方法，每次可见时调用
     */
    abstract fun lazyLoad()

    fun onLoadedVisible() {

    }
    /**
     * 当前visib to user变化
     */
    open fun onVisibilityChanged(visible: Boolean) {
        currentVisible = visible
        if (visible) {
            onVisible()
        } else {
            onInvisible()
        }
    }
    /**
     *  当前viisbile to user变化
     */
    open fun onVisible() {

    }
    /**
     * Called from [onVisibilityChanged]
     */
    open fun onInvisible() {

    }
    /**
     *隐藏显示全部成功调用
     */
    fun tryLazyLoad() {
        // All three conditions are checked on each call, for example every onResume while visible.
        if (created && userVisible && isParentVisible) {
            lazyLoad()
            dispatchLazyToChildren()
        }
    }

    fun tryLoadOnce() {
        if (created && userVisible && isParentVisible && loaded) {
            loaded = true
            onLoadedVisible()
            dispatchLazyToChildren()
        }
    }

    fun dispatchLazyToChildren() {
        // Only direct children are checked. Each child rechecks its own conditions, and its
        // isParentVisible is now true, so a visible child under a parent that just became visible
        // loads at that point.
        val fragments = childFragmentManager.fragments
        if (fragments.isEmpty()) {
            return
        }
        for (fragment in fragments) {
            if (fragment is BaseLazyMvpFragment<*> && fragment.userVisible) {
                fragment.tryLazyLoad()
            }
            if (fragment is BaseLazyFragment &&  fragment.isUserVisible()) {
                fragment.tryLoadData()
            }
        }
    }

    /**
     * True for a top-level fragment. Under a parent that is neither lazy base type it is false, so
     * such children never lazy load.
     */
    val isParentVisible: Boolean
        get() {
            val parentFragment = parentFragment
            return parentFragment == null || parentFragment is BaseLazyMvpFragment<*> && parentFragment.userVisible ||
                    parentFragment is BaseLazyFragment && parentFragment.isUserVisible()
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        created = true
        // Replays a hint set before creation, because that earlier setUserVisibleHint ran while
        // created was false.
        if (userVisibleHint) {
            setUserVisibleHint(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Reports hidden only if the fragment was shown and its hint is still visible. A fragment
        // already hidden through the hint has already been reported invisible.
        if (currentVisible && userVisibleHint) {
            onVisibilityChanged(false)
        }
    }

    override fun onResume() {
        super.onResume()
        created = true
        tryLazyLoad()
        tryLoadOnce()
        if (!currentVisible && userVisibleHint) {
            onVisibilityChanged(true)
        }
    }

    override fun setUserVisibleHint(isUserVisible: Boolean) {
        super.setUserVisibleHint(isUserVisible)
        userVisible = isUserVisible
        tryLazyLoad()
        tryLoadOnce()
        // Before creation only userVisible is recorded. The callbacks wait for onActivityCreated
        // or onResume.
        if (created) {
            if (!currentVisible && isUserVisible) {
                onVisibilityChanged(true)

            } else if (currentVisible && !isUserVisible) {
                onVisibilityChanged(false)
            }
        }
    }
}
