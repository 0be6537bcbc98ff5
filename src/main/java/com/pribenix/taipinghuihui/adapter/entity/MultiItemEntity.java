package com.pribenix.taipinghuihui.adapter.entity;

/**
 * Data item of a list with several row layouts: the item's type says which layout it uses
 * (see BaseMultiItemQuickAdapter.addItemType).
 */
public class MultiItemEntity {

    private int itemType;

    public MultiItemEntity() {
    }

    public MultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
