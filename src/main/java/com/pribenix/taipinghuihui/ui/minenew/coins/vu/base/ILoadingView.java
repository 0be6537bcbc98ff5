/*
 * View contract that gets results through loadData, failures with their Throwable, and a separate
 * completion signal.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.vu.base;

import com.pribenix.taipinghuihui.ui.home.base.IBaseView;

public interface ILoadingView<T> extends IBaseView {

    void onError(Throwable e);

    void onCompleted();

    void loadData(T t);

}
