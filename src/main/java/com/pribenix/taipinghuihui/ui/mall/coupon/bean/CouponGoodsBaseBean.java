/*
 * Extends StoreyGoodsBean with an item type and a recommended flag.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.bean;

import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;

public class CouponGoodsBaseBean extends StoreyGoodsBean {

    /**
     * Defaults to 1, while CouponGoodsBean defaults to 2, so instances of the two types differ by
     * getItemType unless a setter changes it.
     */
    public int itemType = 1;

    public boolean recommended;

    public int getItemType() {
        return itemType;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }
}
