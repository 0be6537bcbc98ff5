/*
 * Carries one cart line's checked state, keyed by cart id and sku id, with public fields plus
 * getters and setters.
 */
package com.pribenix.taipinghuihui.ui.mall.cartnew.bean;

public class CartSelectedBean {

    /**
     * 购物车id
     */
    public String shoppingCartSid;
    /**
     * sku id
     */
    public String skuSid;
    /**
     * 选中/不选中
     */
    public boolean checked;

    public String getShoppingCartSid() {
        return shoppingCartSid;
    }

    public String getSkuSid() {
        return skuSid;
    }

    /**
     * The field is a primitive defaulting to false, so a new instance counts as unchecked until
     * setChecked is called.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setShoppingCartSid(String shoppingCartSid) {
        this.shoppingCartSid = shoppingCartSid;
    }

    public void setSkuSid(String skuSid) {
        this.skuSid = skuSid;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
