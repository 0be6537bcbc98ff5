/*
 * View for a paged approval list: first page, further pages, empty state, messages, errors and
 * refresh.
 */
package app.mall.order.view;

import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderApprovalBean;

import java.util.List;

public interface OrderApprovalView {
    void hideLoading();
    void showErrorMessage(final String msg);

    void showEmpty();

    void showApprovalList(List<OrderApprovalBean> orderApprovalBean);

    void showMessage(String msg);

    void showApprovalMore(List<OrderApprovalBean> userInvest);

    void onRefresh();
}
