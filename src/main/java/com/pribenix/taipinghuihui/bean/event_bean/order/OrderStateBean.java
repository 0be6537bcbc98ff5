package com.pribenix.taipinghuihui.bean.event_bean.order;


/**
 * Answer of a pay-state check: the order state.
 */
public class OrderStateBean extends com.pribenix.taipinghuihui.bean.BaseBean {

    public String data;

    public String getData() {
        return data;
    }
}
