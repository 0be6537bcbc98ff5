package com.pribenix.taipinghuihui.ui.chat

import app.mvp.base.Destroyable
import app.mvp.base.HostView

/**
 * Contract between the conversation list screen and its model. Neither side declares any members
 * of its own.
 */
interface MessageContact {
    interface View : HostView
    interface Model : Destroyable
}
