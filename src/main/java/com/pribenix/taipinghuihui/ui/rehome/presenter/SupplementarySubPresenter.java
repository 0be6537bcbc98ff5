package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.good_sub.SubListBean;

import app.base.presenter.ActivityPresenter;

import java.util.List;

public class SupplementarySubPresenter extends ActivityPresenter {


    public int page;
    public List<SubListBean> subList;

    /**
     * Sets the page number and returns the same value, so a caller can assign and use it in one
     * expression.
     */
    public static int setPage(SupplementarySubPresenter presenter, int page) {
        presenter.page = page;
        return page;
    }

    /**
     * Returns the live list, not a copy; callers that add to it change the presenter's grouping
     * state.
     */
    public static List getSubList(SupplementarySubPresenter presenter) {
        return presenter.subList;
    }

    // Returns the current page and then advances it.
    public static int nextPage(SupplementarySubPresenter presenter) {
        return presenter.page++;
    }

    @Override
    public void refresh(boolean isFirstRefresh) {
        throw null;
    }

    protected SupplementarySubPresenter() {
        super(null);
    }
}
