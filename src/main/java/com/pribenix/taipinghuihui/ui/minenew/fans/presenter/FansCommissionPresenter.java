/*
 * Supplies a list fragment with its rows. The first-load request builds four DoubleItemEntity
 * items, each constructed with 1, and hands them to the view in one loadData call through the
 * inherited mView.
 */
package com.pribenix.taipinghuihui.ui.minenew.fans.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class FansCommissionPresenter extends BaseListFragmentPresenter {
    public FansCommissionPresenter(BaseListFragment loadView) {
        super(loadView);
    }

    /**
     * The boolean argument is not read, so every call yields the same four items.
     */
    @Override
    public void getData(boolean b) {
        List<DoubleItemEntity> test = new ArrayList<>();
        test.add(new DoubleItemEntity(1));
        test.add(new DoubleItemEntity(1));
        test.add(new DoubleItemEntity(1));
        test.add(new DoubleItemEntity(1));
        mView.loadData(test);
    }

    @Override
    public void getMoreData() {

    }
}
