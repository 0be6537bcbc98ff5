/*
 * Holds a list's NewsListView listener, title and page index.
 */
package app.ui.list;

import app.home.view.NewsListView;

/**
 * 列表相关的状态
 */

public class ListState {

    public NewsListView listener;

    public String title;

    public int pageIndex;
}
