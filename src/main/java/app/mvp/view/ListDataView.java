/*
 * LoadView that gets its data of type T through showData.
 */
package app.mvp.view;

import app.home.view.LoadView;

public interface ListDataView<T> extends LoadView {

    /**
     * 显示业务信息
     */
    void showData(T data);
}
