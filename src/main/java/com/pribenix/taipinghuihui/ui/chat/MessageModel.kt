/*
 * Message-screen model that only hands its ServiceProvider on to BaseModel.
 */
package com.pribenix.taipinghuihui.ui.chat

import app.mvp.base.ServiceProvider
import com.pribenix.taipinghuihui.basic.mvp.BaseModel

class MessageModel(
        repositoryManager: ServiceProvider,
) :
        BaseModel(repositoryManager), MessageContact.Model {


}
