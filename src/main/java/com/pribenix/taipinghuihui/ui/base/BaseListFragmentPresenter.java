package com.pribenix.taipinghuihui.ui.base;

import app.base.presenter.FragmentPresenter;

/**
 * Fragment counterpart of BaseListActivityPresenter with the same two loading entry points.
 * BaseListFragment drives it through FragmentPresenter: setLoading(refresh) loads the first page,
 * start() the next one.
 */
public abstract class BaseListFragmentPresenter extends FragmentPresenter {

    public BaseListFragment mView;

    public BaseListFragmentPresenter(BaseListFragment view) {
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
