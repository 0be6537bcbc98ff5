/*
 * View contract for a visitor list: show or append pages, and show empty, loading, error or
 * refresh states.
 */
package app.ui.visitor;

import com.pribenix.taipinghuihui.ui.minenew.bean.VisitorBean;

import java.util.List;

public interface VisitorCallback {
    void showVisitors(List<VisitorBean> mVisitorBeans);

    void appendVisitors(List<VisitorBean> mVisitorBeans);

    void showEmpty();

    void showLoading();

    void hideLoading();

    void showError();

    void refresh();
}
