/*
 * Declares the goods screen's view and model roles as marker interfaces.
 */
package com.pribenix.taipinghuihui.ui.guest.goods

import app.mvp.base.Destroyable
import app.mvp.base.HostView

interface GuestGoodsContact {
    interface View : HostView
    interface Model : Destroyable
}
