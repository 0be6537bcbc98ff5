/*
 * LoadView for paged lists: the first page goes through showData, later pages through showMore,
 * and the end of data through showNoData.
 */
package app.home.view;

public interface PagedListView<T> extends LoadView {

    /**
     * 显示多数据
     */
    void showData(T data);

    /**
     * 显示更多数据
     */
    void showMore(T data);

    /**
     * 没有更多数据
     */
    void showNoData();
}
