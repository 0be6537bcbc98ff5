/*
 * Paged order view with a call that shows orders, one that appends them, and load-more and refresh
 * hooks.
 */
package app.mall.order.view;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;

import java.util.List;

public interface OrderPagingView {
    void onLoadMore();

    void onRefreshDone();

    void showLoading();

    void showOrders(List<OrderMultiItem> parsePayload);

    void appendOrders(List<OrderMultiItem> parsePayload);

}
