/*
 * Contact-screen model that adds nothing beyond BaseModel and the contract's Destroyable type.
 */
package com.pribenix.taipinghuihui.ui.chat

import app.mvp.base.ServiceProvider
import com.pribenix.taipinghuihui.basic.mvp.BaseModel

class ContactModel(repositoryManager: ServiceProvider) :
    BaseModel(repositoryManager), ContactContact.Model
