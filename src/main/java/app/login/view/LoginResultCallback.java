/*
 * Login result callback: success or update with a payload, an error, or no data.
 */
package app.login.view;

import app.home.view.LoadView;

/**
 * 登录
 */
public interface LoginResultCallback<T> extends LoadView {
    void onLoginSuccess(T t);

    void onLoginUpdate(T t);

    void onError();

    void showNoData();
}
