/*
 * Lets an implementer receive six Fragment lifecycle stages, each call passing the Fragment
 * concerned.
 */
package com.pribenix.taipinghuihui.ui.base.mvp.kt

import androidx.fragment.app.Fragment

interface ILifecycleFragment {
    fun onCreate(fragment : Fragment)
    fun onCreateView(fragment : Fragment)
    fun onActivityCreated(fragment : Fragment)
    fun setUserVisibleHint(fragment : Fragment)
    fun onDestroy(fragment : Fragment)
    fun onDestroyView(fragment : Fragment)

}
