/*
 * Callbacks for a screen listing VisitorBean items page by page: loading, error, empty and content
 * states, first-page replacement, appended pages and end of list.
 */
package com.pribenix.taipinghuihui.ui.minenew.view;

import com.pribenix.taipinghuihui.ui.minenew.bean.VisitorBean;

import java.util.List;

public interface IVisitorListView {

    void showLoading();

    void hideLoading();

    void showErrorView();

    void showEmptyView();

    void showContent();

    void setNewData(List<VisitorBean> list);

    void setMoreData(List<VisitorBean> list);

    void noMoreData();
}
