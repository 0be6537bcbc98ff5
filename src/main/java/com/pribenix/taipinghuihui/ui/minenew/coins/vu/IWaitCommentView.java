/*
 * View contract for a paged list, with callbacks for the first page, later pages, the empty state
 * and errors.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.vu;

import com.pribenix.taipinghuihui.ui.home.base.IBaseView;

public interface IWaitCommentView<T> extends IBaseView {
    void loadNoData();

    void loadData(T t);

    void onError();

    void loadMoreData(T t);
}
