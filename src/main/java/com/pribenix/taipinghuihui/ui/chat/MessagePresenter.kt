/*
 * Presenter for the message screen, built by MessageFragment.createPresenter with a MessageModel;
 * it only forwards both to BasePresenter and has an empty start-lifecycle hook.
 */
package com.pribenix.taipinghuihui.ui.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.pribenix.taipinghuihui.basic.mvp.BasePresenter

class MessagePresenter(
        model: MessageContact.Model,
        rootView: MessageContact.View,
) :
        BasePresenter<MessageContact.Model, MessageContact.View>(model, rootView) {

    private val mErrors: MutableList<Throwable> = arrayListOf()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onFragmentStart() {

    }

}
