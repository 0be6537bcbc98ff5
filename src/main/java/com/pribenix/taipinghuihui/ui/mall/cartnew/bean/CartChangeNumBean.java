/*
 * Carries a request to change one cart line's quantity, keyed by cart id and sku id, with public
 * fields plus matching getters and setters.
 */
package com.pribenix.taipinghuihui.ui.mall.cartnew.bean;

public class CartChangeNumBean {
    /**
     * 购物车id
     */
    public String shoppingCartSid;
    /**
     * sku id
     */
    public String skuSid;
    /**
     * 更新的数量
     */
    public int count;

    public String getShoppingCartSid() {
        return shoppingCartSid;
    }

    public String getSkuSid() {
        return skuSid;
    }

    public int getCount() {
        return count;
    }

    public void setShoppingCartSid(String shoppingCartSid) {
        this.shoppingCartSid = shoppingCartSid;
    }

    public void setSkuSid(String skuSid) {
        this.skuSid = skuSid;
    }

    /**
     * Stored as given with no range check, so zero or negative counts pass through unchanged.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
