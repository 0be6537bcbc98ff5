/*
 * View callbacks for a detail screen: root detail, title, tip, empty state and failure message.
 */
package app.excitation.view;

import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailRootBean;

public interface InspireDetailView<T> {
    void showDetail(InspireDetailRootBean v);

    void failed(String msg);

    void showTitle(String title);

    void showTip(String tip);

    void showEmpty();
}
