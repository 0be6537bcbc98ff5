/*
 * Order list view that gets either the wrapped response or the bare list of order items, plus
 * loading and failure states.
 */
package app.mall.order.view;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;

import java.util.List;

public interface OrderListView {
   void onLoadFailed();
   void onOrderListResponse(ResponseBean<List<OrderMultiItem>> orders);
   void showOrderList(List<OrderMultiItem> orders);
   void showLoading();

}
