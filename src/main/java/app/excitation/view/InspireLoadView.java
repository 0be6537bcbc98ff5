/*
 * LoadView that also gets loaded data of type T through onLoaded.
 */
package app.excitation.view;

import app.home.view.LoadView;

public interface InspireLoadView<T> extends LoadView {
    /**
     * 加载了数据做回调
     */
    void onLoaded(T v);
}
