/*
 * LoadView for paged data, with load-more, refresh and error-message callbacks.
 */
package app.mvp.view;

import app.home.view.LoadView;

public interface PagedDataView<T> extends LoadView {

    void showData(T data);

    void onLoadMore();

    void onRefreshed();

    void showError(String errMsg);
}
