/*
 * Paged news-list view whose pages are lists of NewsMultiItem, with an extra callback that
 * receives ad data.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;

import java.util.List;

public interface INewsListView extends ILoadDataView<List<NewsMultiItem>> {
    void loadAdData(NewsBean newsBean);
}
