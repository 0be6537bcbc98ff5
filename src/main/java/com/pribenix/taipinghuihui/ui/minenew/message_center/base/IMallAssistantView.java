/*
 * View contract for a paged message list, with callbacks for the empty state, the first page,
 * appended pages and errors.
 */
package com.pribenix.taipinghuihui.ui.minenew.message_center.base;

import com.pribenix.taipinghuihui.ui.home.base.IBaseView;

public interface IMallAssistantView<T> extends IBaseView {
    void loadNoData();

    void loadData(T t);

    void onError();

    void loadMoreData(T t);
}
