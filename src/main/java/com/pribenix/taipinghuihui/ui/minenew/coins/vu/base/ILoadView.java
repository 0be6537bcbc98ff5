/*
 * Minimal view contract whose only callback delivers a loaded result of type T.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.vu.base;

import com.pribenix.taipinghuihui.ui.home.base.IBaseView;

public interface ILoadView<T> extends IBaseView {


    void loadData(T t);

}
