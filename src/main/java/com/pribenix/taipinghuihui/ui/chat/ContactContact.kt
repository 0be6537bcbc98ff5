package com.pribenix.taipinghuihui.ui.chat

import app.mvp.base.Destroyable
import app.mvp.base.HostView
import com.tencent.imsdk.v2.V2TIMFriendInfo

/**
 * Contract between the contact screen and its model. The view shows the IM friends; the model
 * declares no members of its own.
 */
interface ContactContact {
    interface View : HostView {
        fun showContacts(contacts: List<V2TIMFriendInfo>)
    }
    interface Model : Destroyable
}
