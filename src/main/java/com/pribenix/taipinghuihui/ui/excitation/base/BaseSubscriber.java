package com.pribenix.taipinghuihui.ui.excitation.base;

import rx.Subscriber;

/**
 * Subscriber that only needs onNext: a failed request is logged and otherwise dropped.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onCompleted() {
    }
}
