/*
 * Observer base that leaves onNext to subclasses. onError prints the stack trace and logs the
 * error text through LogUtils2.logDebug, while onSubscribe and onComplete do nothing.
 */
package app.net.observer;

import app.util.LogUtils2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class ToastErrorObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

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
