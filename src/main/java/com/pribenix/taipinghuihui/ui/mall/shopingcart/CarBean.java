/*
 * Wraps one cart row as either a whole ShoppingCartBean group or a single ShoppingCartBean.Goods
 * entry, tagged with an int type. Each constructor fills only one of the two references and leaves
 * the other null.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart;

import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean;

public class CarBean {
    public ShoppingCartBean shopBean;
    public ShoppingCartBean.Goods sku;
    /**
     * Callers should check type, or the matching field for null, before reading shopBean or sku,
     * since only one of them is set at construction.
     */
    public int type;

    public CarBean(int type, ShoppingCartBean.Goods sku) {
        this.type = type;
        this.sku = sku;
    }

    public CarBean(int type, ShoppingCartBean shopBean) {
        this.type = type;
        this.shopBean = shopBean;
    }


    public ShoppingCartBean getShopBean() {
        return shopBean;
    }

    public ShoppingCartBean.Goods getSku() {
        return sku;
    }

    public int getType() {
        return type;
    }

    public void setShopBean(ShoppingCartBean shopBean) {
        this.shopBean = shopBean;
    }

    public void setSku(ShoppingCartBean.Goods sku) {
        this.sku = sku;
    }

    public void setType(int type) {
        this.type = type;
    }
}
