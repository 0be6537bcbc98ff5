package com.pribenix.taipinghuihui.bean.event_bean.order;


/**
 * Answer of a pay-state check: the order state.
 */
public class OrderStateBean extends com.pribenix.taipinghuihui.bean.BaseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String state;

        public String getState() {
            return state;
        }
    }
}
