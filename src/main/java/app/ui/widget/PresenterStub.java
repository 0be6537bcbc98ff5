/*
 * ActivityPresenter subclass whose constructor passes a null activity; start and setLoading both
 * throw when called.
 */
package app.ui.widget;

import app.base.presenter.ActivityPresenter;

public class PresenterStub extends ActivityPresenter {
    protected PresenterStub() {
        super(null);
    }

    @Override
    public void start() {
        throw null;
    }

    @Override
    public void setLoading(boolean b) {
        throw null;
    }
}
