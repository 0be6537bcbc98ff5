/*
 * Base presenter holding a nullable view of type T, set by attachView and cleared in onDestroy;
 * the other lifecycle hooks are empty and open to override.
 */
package com.pribenix.taipinghuihui.ui.base.mvp.kt

import androidx.fragment.app.Fragment

abstract class MvpBasePresenter<T> : ILifecycleFragment {
    override fun setUserVisibleHint(fragment: Fragment) {
    }

    override fun onActivityCreated(fragment: Fragment) {
    }

    override fun onCreate(fragment: Fragment) {
    }

    override fun onCreateView(fragment: Fragment) {
    }

    override fun onDestroyView(fragment: Fragment) {
    }
    var view: T? = null

    fun attachView(view: T) {
        this.view = view
    }


    /**
     * After this, any later use of view finds null, so callers must check it.
     */
    override fun onDestroy(fragment: Fragment) {
        if (view != null) {
            view = null
        }
    }
}
