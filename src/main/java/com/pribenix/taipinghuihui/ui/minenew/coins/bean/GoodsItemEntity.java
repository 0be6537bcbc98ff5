/*
 * Gives the four layout kinds a list entry can take; each constant is a value for the itemType
 * passed to MultiItemEntity.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

public class GoodsItemEntity extends MultiItemEntity {
    // 各种类型定义
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_DOUBLE = 2;
    public static final int TYPE_NO_DATA = 3;
    public static final int TYPE_GUESS_LIKE = 4;
    public GoodsItemEntity(int itemType) {
        super(itemType);

    }
}
