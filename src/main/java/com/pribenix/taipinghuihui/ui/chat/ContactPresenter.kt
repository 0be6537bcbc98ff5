package com.pribenix.taipinghuihui.ui.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.pribenix.taipinghuihui.basic.mvp.BasePresenter

class ContactPresenter constructor(
    model: ContactContact.Model?, rootView: ContactContact.View?
) : BasePresenter<ContactContact.Model?, ContactContact.View?>(model, rootView) {

    /**
     * This list is never filled or read.
     */
    private val mData: MutableList<Any> = java.util.ArrayList()

    /**
     * Runs on ON_START of the lifecycle it is attached to, and does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onFragmentStart() {

    }

}
