package com.pribenix.taipinghuihui.ui.mall.pay;

import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderActivity;

/**
 * Result of paying an event-ticket order; "查看订单" opens the ticket orders.
 */
public class PayTicketResultAcitivity extends PayResultAcitivity {

    @Override
    public void openOrders() {
        TicketsOrderActivity.start(this);
    }
}
