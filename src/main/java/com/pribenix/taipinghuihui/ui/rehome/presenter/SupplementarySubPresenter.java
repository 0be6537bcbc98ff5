package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.good_sub.SubListBean;

import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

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

    /**
     * Next page: grouped by shop ($4), appended by $3, which moves the page on.
     */
    @Override
    public void start() {
        HttpUtil.getInstance().createMallApi().getGoodSubList(page, 10)
                .compose(RxUtils.applySchedulers())
                .compose(new SupplementarySubPresenter$4(this))
                .subscribe(new SupplementarySubPresenter$3(this));
    }

    @Override
    public void setLoading(boolean isFirstRefresh) {
        throw null;
    }

    protected SupplementarySubPresenter() {
        super(null);
    }
}
