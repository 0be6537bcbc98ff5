package com.pribenix.taipinghuihui.ui.event.bean;


/**
 * Answer of ticket/mobile/order/coupons: code, message and the order's card vouchers.
 */
public class CardRootBean extends com.pribenix.taipinghuihui.bean.BaseBean {

    public CardVoucherBean data;

    public CardVoucherBean getData() {
        return data;
    }
}
