/*
 * Wraps one list item whose data has any type T, together with an item type, a customer count and
 * a view count, all ints that default to 0.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

public class ShowPageBean<T> {
    public int itemType;
    /**
     * T is unbounded, so data can be any object and is null until set.
     */
    public T data;
    public int customerCount;
    public int spuViewCount;

    public int getCustomerCount() {
        return customerCount;
    }

    public T getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }

    public int getSpuViewCount() {
        return spuViewCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpuViewCount(int spuViewCount) {
        this.spuViewCount = spuViewCount;
    }
}
