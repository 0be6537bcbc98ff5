/*
 * Abstract ActivityPresenter that passes null to its parent constructor and exposes a public index
 * field.
 */
package app.ui.author;

import app.base.presenter.ActivityPresenter;

public abstract class SecondaryPanel extends ActivityPresenter {

    public int index;

    protected SecondaryPanel() {
        super(null);
    }
}
