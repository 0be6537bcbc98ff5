/*
 * Presenter base for list holders, created with a null fragment passed to FragmentPresenter.
 */
package app.ui.base;

import app.base.presenter.FragmentPresenter;

public abstract class ViewHolderBase extends FragmentPresenter {

    public int position;

    protected ViewHolderBase() {
        super(null);
    }
}
