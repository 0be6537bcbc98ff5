/*
 * Wraps a single YouhuiBean in the promotion field, exposed by a plain getter and setter.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.youhui;

public class PromotionBean {

    public YouhuiBean promotion;


    public YouhuiBean getPromotion() {
        return promotion;
    }

    public void setPromotion(YouhuiBean promotion) {
        this.promotion = promotion;
    }
}
