package com.pribenix.taipinghuihui.ui.base;

import app.base.presenter.ActivityPresenter;

/**
 * Base for list-screen presenters; subclasses load the first page and further pages.
 * BaseListActivity drives it through ActivityPresenter: setLoading(refresh) loads the first page,
 * start() the next one.
 */
public abstract class BaseListActivityPresenter extends ActivityPresenter {

    public BaseListActivity mView;

    public BaseListActivityPresenter(BaseListActivity view) {
        super(view);
        mView = view;
    }

    @Override
    public void start() {
        getMoreData();
    }

    @Override
    public void setLoading(boolean loading) {
        getData(loading);
    }

    /**
     * isFirst tells the subclass whether this is an initial or refresh load.
     */
    public abstract void getData(boolean isFirst);

    public abstract void getMoreData();
}
