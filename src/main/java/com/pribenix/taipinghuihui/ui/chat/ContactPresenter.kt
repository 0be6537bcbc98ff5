package com.pribenix.taipinghuihui.ui.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.pribenix.taipinghuihui.basic.mvp.BasePresenter
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class ContactPresenter constructor(
    model: ContactContact.Model?, rootView: ContactContact.View?
) : BasePresenter<ContactContact.Model?, ContactContact.View?>(model, rootView) {

    /**
     * The IM friends of the user logged in, as last loaded.
     */
    private val mData: MutableList<V2TIMFriendInfo> = java.util.ArrayList()

    /**
     * Loads the friends from IM and shows them; a failed load (not logged in) shows none.
     */
    fun loadContacts() {
        V2TIMManager.getFriendshipManager().getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(list: List<V2TIMFriendInfo>) {
                mData.clear()
                mData.addAll(list)
                view?.showContacts(mData)
            }

            override fun onError(code: Int, desc: String?) {
                mData.clear()
                view?.showContacts(mData)
            }
        })
    }

    /**
     * Runs on ON_START of the lifecycle it is attached to, and does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onFragmentStart() {

    }

}
