package com.pribenix.taipinghuihui.ui.mall.coupon.event;

import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;

/**
 * Posted when a coupon is picked for an order (null: the choice was cleared).
 */
public class EventBusCoupon {

    public CouponBean bean;

    public EventBusCoupon(CouponBean bean) {
        this.bean = bean;
    }
}
