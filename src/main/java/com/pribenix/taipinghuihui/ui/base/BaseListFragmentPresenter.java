package com.pribenix.taipinghuihui.ui.base;

/**
 * Fragment counterpart of BaseListActivityPresenter with the same two loading entry points.
 */
public abstract class BaseListFragmentPresenter {

    public BaseListFragment mView;

    public BaseListFragmentPresenter(BaseListFragment view) {
        mView = view;
    }

    /**
     * isFirst tells the subclass whether this is an initial or refresh load.
     */
    public abstract void getData(boolean isFirst);

    public abstract void getMoreData();
}
