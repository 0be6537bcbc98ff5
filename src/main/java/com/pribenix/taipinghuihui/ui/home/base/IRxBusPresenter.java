/*
 * Paging presenter that can subscribe an action to events of a given type and later unregister.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import rx.functions.Action1;

public interface IRxBusPresenter extends IBasePresenter {
    <T> void registerRxBus(Class<T> eventType, Action1<T> action);

    void unregisterRxBus();
}
