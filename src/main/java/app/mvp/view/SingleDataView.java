/*
 * LoadView that gets one data value of type T through showData.
 */
package app.mvp.view;

import app.home.view.LoadView;

public interface SingleDataView<T> extends LoadView {

    void showData(T data);
}
