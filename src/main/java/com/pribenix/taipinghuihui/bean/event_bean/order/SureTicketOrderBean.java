package com.pribenix.taipinghuihui.bean.event_bean.order;


/**
 * Answer of creating a ticket order: the new order id.
 */
public class SureTicketOrderBean extends com.pribenix.taipinghuihui.bean.BaseBean {

    public String data;

    public String getData() {
        return data;
    }
}
