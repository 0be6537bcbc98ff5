/*
 * Screen contract for a detail page: lifecycle states from LifecycleListener, the root detail, a
 * detail list, and message, error and warning texts.
 */
package app.excitation.view;

import app.base.weakref.LifecycleListener;

import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailRootBean;

import java.util.List;

public interface InspireDetailContract extends LifecycleListener {

    void showRootDetail(InspireDetailRootBean detailRootBean);

    void showList(List<InspireDetailBean> list);

    void showMessage(String msg);

    void onError(String msg);

    void showWarning(String msg);
}
