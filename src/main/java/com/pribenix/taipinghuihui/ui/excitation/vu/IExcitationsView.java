package com.pribenix.taipinghuihui.ui.excitation.vu;

import com.pribenix.taipinghuihui.ui.home.base.ILoadDataView;

/**
 * The incentive-plans list as its presenter drives it: the list-page states plus an error hook.
 */
public interface IExcitationsView<T> extends ILoadDataView<T> {

    void onError();
}
