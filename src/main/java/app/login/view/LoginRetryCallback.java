/*
 * Retry outcomes: success or update carrying a payload, an error, or no data.
 */
package app.login.view;

import app.home.view.LoadView;

public interface LoginRetryCallback<T> extends LoadView {
    void onRetrySuccess(T t);

    void onRetryUpdate(T t);

    void onError();

    void showNoData();
}
