/*
 * Carries one row for a multi-layout list, where ITEM_DATA and ITEM_NO_DATA are the item type
 * values handed to the MultiItemEntity constructor, and the icon, title and content fields fill a
 * data row.
 */
package com.pribenix.taipinghuihui.bean.index.active;

import android.text.Spanned;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * 功能: 多布局适配器实体类
 */

public class ActiveMultiBean extends MultiItemEntity {
    public static final int ITEM_DATA = 1;
    public static final int ITEM_NO_DATA = 2;

    public int drawableResource;
    public String title;
    public Spanned content;
    /**
     * type is a separate field from the itemType handed to the superclass.
     */
    public int type;

    /**
     * Sets only the item type, leaving drawableResource and type at 0 and title and content null.
     */
    public ActiveMultiBean(int itemType) {
        super(itemType);
    }

    public ActiveMultiBean(int itemType, int drawableResource, String title, Spanned content, int type) {
        super(itemType);
        this.drawableResource = drawableResource;
        this.title = title;
        this.content = content;
        this.type = type;
    }
}
