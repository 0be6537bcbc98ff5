/*
 * Base model that holds a service provider until destroyed, and removes itself from a lifecycle's
 * observers when that lifecycle reaches ON_DESTROY.
 */
package com.pribenix.taipinghuihui.basic.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.base.Destroyable
import app.mvp.base.ServiceProvider

open class BaseModel(
    repositoryManager: ServiceProvider
) :Destroyable,LifecycleObserver{
    var mRepositoryManager: ServiceProvider? = repositoryManager

    override fun onDestroy() {
        // Once cleared, later uses of mRepositoryManager must handle null.
        mRepositoryManager = null
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        // This only unregisters the observer and leaves mRepositoryManager set; the no-argument
        // onDestroy clears it.
        owner.lifecycle.removeObserver(this)
    }
}
