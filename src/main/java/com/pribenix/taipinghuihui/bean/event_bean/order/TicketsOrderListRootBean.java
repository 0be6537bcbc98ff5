/*
 * Extends BaseBean with data, one page of TicketsOrderBean rows in the order received.
 */
package com.pribenix.taipinghuihui.bean.event_bean.order;

import java.util.List;

/**
 * Page of ticket orders.
 */
public class TicketsOrderListRootBean extends com.pribenix.taipinghuihui.bean.BaseBean {

    public List<TicketsOrderBean> data;

    public List<TicketsOrderBean> getData() {
        return data;
    }
}
