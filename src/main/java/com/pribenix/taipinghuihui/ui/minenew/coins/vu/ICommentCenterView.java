/*
 * View contract that receives a single loaded result of type T through loadData.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.vu;

import com.pribenix.taipinghuihui.ui.home.base.IBaseView;

public interface ICommentCenterView<T> extends IBaseView {
    void loadData(T t);
}
