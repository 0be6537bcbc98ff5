/*
 * Feeds an ILoadView a fixed list of four strings, "1" to "4", on every getData call whatever
 * isRefresh is; getMoreData does nothing, so no further pages ever arrive.
 */
package com.pribenix.taipinghuihui.ui.excitation.presenter;

import com.pribenix.taipinghuihui.ui.home.base.IBasePresenter;
import com.pribenix.taipinghuihui.ui.minenew.coins.vu.base.ILoadView;

import java.util.Arrays;

public class MoreCollarCodesPresenter implements IBasePresenter {

    private ILoadView view;

    public MoreCollarCodesPresenter(ILoadView view){
        this.view = view;
    }

    @Override
    public void getData(boolean isRefresh) {
        view.loadData(Arrays.asList("1","2","3","4"));
    }

    @Override
    public void getMoreData() {

    }
}
