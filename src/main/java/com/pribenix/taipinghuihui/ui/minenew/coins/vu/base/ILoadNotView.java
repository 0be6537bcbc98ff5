/*
 * View contract that either shows loaded data of type T or an empty view through loadNot.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.vu.base;

import com.pribenix.taipinghuihui.ui.home.base.IBaseView;

public interface ILoadNotView<T> extends IBaseView {
    /**
     * 加载无内容视图
     */
    void loadNot();

    void loadData(T t);
}
