/*
 * Load view that receives a single successful result of type T.
 */
package app.ui.callback.rx;

import app.home.view.LoadView;

public interface ResultCallback<T> extends LoadView {
    void onSuccess(T result);
}
