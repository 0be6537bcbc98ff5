package com.pribenix.taipinghuihui.ui.base;

/**
 * Base for list-screen presenters; subclasses load the first page and further pages.
 */
public abstract class BaseListActivityPresenter {

    public BaseListActivity mView;

    public BaseListActivityPresenter(BaseListActivity view) {
        mView = view;
    }

    /**
     * isFirst tells the subclass whether this is an initial or refresh load.
     */
    public abstract void getData(boolean isFirst);

    public abstract void getMoreData();
}
