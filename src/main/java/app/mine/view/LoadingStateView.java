/*
 * ResultCallback extended with a setter for a loading flag.
 */
package app.mine.view;

import app.ui.callback.rx.ResultCallback;

public interface LoadingStateView<T> extends ResultCallback<T> {
    void setLoading(boolean isChange);
}
