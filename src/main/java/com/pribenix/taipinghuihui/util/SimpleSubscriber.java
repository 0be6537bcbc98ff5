/*
 * Base RxJava subscriber that ignores completion and prints and logs errors; subclasses supply
 * onNext.
 */
package com.pribenix.taipinghuihui.util;

import rx.Subscriber;

public abstract class SimpleSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Logl.e(e.toString());
    }
}
