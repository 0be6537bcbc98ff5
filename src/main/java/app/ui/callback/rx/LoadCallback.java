/*
 * Load view told when loading starts, then given the loaded value.
 */
package app.ui.callback.rx;

import app.home.view.LoadView;

public interface LoadCallback<T> extends LoadView {
    void onLoadStart();
    void onData(T t);
}
