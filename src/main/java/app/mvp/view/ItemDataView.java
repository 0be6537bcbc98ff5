/*
 * LoadView that gets one data value through showData.
 */
package app.mvp.view;

import app.home.view.LoadView;

public interface ItemDataView<T> extends LoadView {

    void showData(T data);
}
