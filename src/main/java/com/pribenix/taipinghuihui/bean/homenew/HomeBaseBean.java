/*
 * Holds a single item-type string that subclasses such as HomeFloorBean inherit.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class HomeBaseBean {
    public String itemType;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
