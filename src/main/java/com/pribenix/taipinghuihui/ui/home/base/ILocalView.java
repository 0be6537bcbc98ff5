/*
 * Receives a list of items, or noData when there is nothing to show.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import java.util.List;

public interface ILocalView<T> {
    void loadData(List<T> list);

    void noData();
}
