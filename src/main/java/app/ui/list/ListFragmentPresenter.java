/*
 * FragmentPresenter subclass whose protected constructor passes a null fragment; start and
 * setLoading both throw as soon as they are called.
 */
package app.ui.list;

import app.base.presenter.FragmentPresenter;

public class ListFragmentPresenter extends FragmentPresenter {

    @Override
    public void start() {
        throw null;
    }

    @Override
    public void setLoading(boolean loading) {
        throw null;
    }

    protected ListFragmentPresenter() {
        super(null);
    }
}
