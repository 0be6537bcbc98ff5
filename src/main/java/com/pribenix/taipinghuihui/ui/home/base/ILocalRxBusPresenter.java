/*
 * The same insert, delete and update operations as ILocalPresenter, but on a presenter that uses
 * RxBus.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import java.util.List;

public interface ILocalRxBusPresenter<E> extends IRxBusPresenter {
    void insert(E lanmuBean);

    void delete(E lanmuBean);

    void update(List<E> lanmuBeans);
}
