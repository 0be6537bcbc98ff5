/*
 * Load view that also receives one loaded value of type T through onData.
 */
package app.ui.callback;

import app.home.view.LoadView;

public interface DataCallback<T> extends LoadView {
    void onData(T data);
}
