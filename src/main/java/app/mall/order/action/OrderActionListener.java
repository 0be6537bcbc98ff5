/*
 * Per-order actions: show a QR dialog, or handle a self-pick back, for one order.
 */
package app.mall.order.action;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;

public interface OrderActionListener {
    void onShowQrDialog(final OrderListBean order);
    void onSelfPickBack(final OrderListBean order);
}
