/*
 * Feeds the coupon list fragment. getData builds three CouponEntity items, each constructed with
 * 1, and hands them to the inherited mView in a single loadData call.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponEntity;

import java.util.ArrayList;
import java.util.List;

public class UsablePresenter extends BaseListFragmentPresenter {
    public UsablePresenter(BaseListFragment loadView) {
        super(loadView);
    }

    /**
     * The boolean argument is not read, so every call delivers the same three coupons.
     */
    @Override
    public void getData(boolean b) {
        List<CouponEntity> test = new ArrayList<>();
        test.add(new CouponEntity(1));
        test.add(new CouponEntity(1));
        test.add(new CouponEntity(1));
        mView.loadData(test);
    }

    @Override
    public void getMoreData() {

    }
}
