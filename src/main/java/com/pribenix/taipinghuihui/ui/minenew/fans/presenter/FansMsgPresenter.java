/*
 * Activity counterpart of the fan list presenters. getData builds four DoubleItemEntity items,
 * each constructed with 1, and passes them to the view in one loadData call.
 */
package com.pribenix.taipinghuihui.ui.minenew.fans.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivityPresenter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class FansMsgPresenter extends BaseListActivityPresenter {
    public FansMsgPresenter(BaseListActivity loadView) {
        super(loadView);
    }

    /**
     * The boolean argument is not read, so each call delivers the identical list.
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
