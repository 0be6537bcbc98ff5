/*
 * Describes one goods-subscription row: the item's sid, its shop, title, picture, price, sales
 * count and state, all read through plain getters.
 */
package com.pribenix.taipinghuihui.bean.event_bean.good_sub;

import java.io.Serializable;

/**
 * A goods-subscription event: shop, title, picture, price, sales and state ("Online" …).
 */
public class GoodSubBean implements Serializable {

    public String sid;
    public String shopSid;
    public String shopName;
    public String title;
    public String mainImagePath;
    /**
     * Held as text, so it must be parsed before any arithmetic.
     */
    public String price;
    public int salesNumber;
    public String state;

    public String getSid() {
        return sid;
    }

    public String getShopSid() {
        return shopSid;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTitle() {
        return title;
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public String getPrice() {
        return price;
    }

    public int getSalesNumber() {
        return salesNumber;
    }

    public String getState() {
        return state;
    }

    public GoodSubBean() {
    }

    /**
     * Sets only shopName; the other Strings stay null and salesNumber 0.
     */
    public GoodSubBean(String shopName) {
        this.shopName = shopName;
    }
}
