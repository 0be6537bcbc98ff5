/*
 * Gives the goods contract's model role BaseModel's behavior, adding no logic.
 */
package com.pribenix.taipinghuihui.ui.guest.goods

import app.mvp.base.ServiceProvider
import com.pribenix.taipinghuihui.basic.mvp.BaseModel

class GoodsModel(repositoryManager: ServiceProvider)
    :BaseModel(repositoryManager),GuestGoodsContact.Model {
}
