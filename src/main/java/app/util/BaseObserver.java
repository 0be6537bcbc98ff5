/*
 * RxJava observer base with no-op subscribe and completion hooks. Errors are printed and logged,
 * and subclasses implement onNext.
 */
package app.util;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver<T> implements io.reactivex.rxjava3.core.Observer<T> {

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
