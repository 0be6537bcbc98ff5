/*
 * One row of the ticket order list: order id, state, shop, amount, creation time and the tickets,
 * reusing the detail's ticket type.
 */
package com.pribenix.taipinghuihui.bean.event_bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * A ticket order in the order list.
 */
public class TicketsOrderBean implements Serializable {

    public String orderId;
    public String orderState;
    public String orderStateName;
    public String shopName;
    public String amount;
    public String createdTime;
    /**
     * Shares DetailsOrderBeanRoot.DataBean.TicketsBean, so list and detail rows hold the same
     * ticket fields.
     */
    public List<DetailsOrderBeanRoot.DataBean.TicketsBean> tickets;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public List<DetailsOrderBeanRoot.DataBean.TicketsBean> getTickets() {
        return tickets;
    }
}
