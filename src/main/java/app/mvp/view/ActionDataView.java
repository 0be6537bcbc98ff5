/*
 * LoadView with callbacks for new data, refresh and more data.
 */
package app.mvp.view;

import app.home.view.LoadView;

public interface ActionDataView<T> extends LoadView {

    void onData(T v);

    void onRefresh();

    void onMore(T data);
}
