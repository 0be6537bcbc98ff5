/*
 * Abstract FragmentPresenter that passes null to its parent constructor and exposes a public index
 * field.
 */
package app.ui.author;

import app.base.presenter.FragmentPresenter;

public abstract class TertiaryPanel extends FragmentPresenter {

    public int index;

    protected TertiaryPanel() {
        super(null);
    }
}
