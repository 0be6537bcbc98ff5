/*
 * Tags a mall page list entry with one of seven view type codes, 1 to 7. A BaseQuickAdapter
 * multi-type list reads the code through getItemType to choose the row layout.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MallMultiItemEntity implements MultiItemEntity {

    /**
     * 首页广告
     */
    public static final int MALL_BANNER = 1;
    /**
     * 纯图片
     */
    public static final int MALL_IMAGE = 2;
    /**
     * 纯文字
     */
    public static final int MALL_TEXT = 3;
    /**
     * 橱窗
     */
    public static final int MALL_WINDOW = 4;
    /**
     * 列表
     */
    public static final int MALL_LIST = 5;
    /**
     * 排行榜
     */
    public static final int MALL_RANGK = 6;
    /**
     * 导航
     */
    public static final int MALL_NAVIGATION = 7;

    /**
     * Not validated: whatever int the constructor receives is returned unchanged, including values
     * outside 1 to 7.
     */
    public int itemType;

    public MallMultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
