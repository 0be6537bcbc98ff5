/*
 * Load view fed values, then completion or an error, like an observer.
 */
package app.ui.callback.rx;

import app.home.view.LoadView;

public interface RequestObserver<T> extends LoadView {
    void onNext(T value);
    void onCompleted();
    void onError(Throwable error);
}
