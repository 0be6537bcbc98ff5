/*
 * Defers the first data load until the fragment is both resumed and marked visible through
 * setUserVisibleHint. Either event may come first; each records its flag and calls tryLoadData,
 * which fires on the second.
 */
package com.pribenix.taipinghuihui.basic.fragment

/**
 * 懒加载
 */
abstract class BaseLazyFragment : BaseFragment() {
    var resumed = false
    var userVisible: Boolean = false
    var loaded = false

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    fun isUserVisible(): Boolean {
        return userVisible
    }

    /**
     * 实现懒加载
     */
    abstract fun lazyLoad()

    fun tryLoadData() {
        if (resumed && userVisible && !loaded) {
            lazyLoad()
            // Set after lazyLoad, so later resumes or visibility changes never reload. If lazyLoad
            // throws, it stays false.
            loaded = true
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        tryLoadData()
    }

    override fun setUserVisibleHint(isUserVisible: Boolean) {
        super.setUserVisibleHint(isUserVisible)
        userVisible = isUserVisible
        tryLoadData()
    }
}
