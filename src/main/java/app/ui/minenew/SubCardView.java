/*
 * Abstract ActivityPresenter that ignores setLoading and passes null to its parent constructor.
 */
package app.ui.minenew;

import app.base.presenter.ActivityPresenter;

public abstract class SubCardView extends ActivityPresenter {

    @Override
    public void setLoading(boolean bLoading) {

    }

    protected SubCardView() {
        super(null);
    }
}
