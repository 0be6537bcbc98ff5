package app.net.observer;

import app.util.LogUtils2;

import n.a.r0.b.g0;
import n.a.r0.c.c_2;

/**
 * Errors are only printed and logged; subclasses supply onNext.
 */
public abstract class ToastErrorObserver<T> implements g0<T> {
    @Override
    public void onSubscribe(c_2 d) {

    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils2.logDebug(e.toString());
    }

    @Override
    public void onComplete() {

    }
}
