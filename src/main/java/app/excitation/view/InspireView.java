/*
 * LoadView that also gets data of type T through onInspireData.
 */
package app.excitation.view;

import app.home.view.LoadView;

public interface InspireView<T> extends LoadView {
    /**
     * 数据回调
     */
    void onInspireData(T v);
}
