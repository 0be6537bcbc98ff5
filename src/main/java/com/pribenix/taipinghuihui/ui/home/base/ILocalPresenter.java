/*
 * Paging presenter that also inserts, deletes and batch-updates items of type T.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import java.util.List;

public interface ILocalPresenter<T>  extends IBasePresenter{

    void insert(T lanmuBean);

    void delete(T lanmuBean);

    void update(List<T> lanmuBeans);
}
