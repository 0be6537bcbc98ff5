/*
 * Pairs a payment type string with an order id; both fields stay public.
 */
package com.pribenix.taipinghuihui.bean.event_bean.order;

public class PayPostBean {
    public String type;
    public String orderId;

    public PayPostBean(String type,String orderId){
        this.type = type;
        this.orderId = orderId;
    }
}
