/*
 * Callbacks for switching a screen among its loading, content and error states.
 */
package app.base.weakref;

public interface LifecycleListener {

    void showLoading();

    void showContent();

    void showError();
}
