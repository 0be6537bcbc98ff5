/*
 * Pairs one OrderListBean with an int item type that is handed to the MultiItemEntity superclass,
 * with the six constants 0 to 5 as the defined type values. showEmpty starts false until set.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.order_list;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

public class OrderMultiItem extends MultiItemEntity {

    public OrderListBean getNewsBean() {
        return mNewsBean;
    }

    public void setNewsBean(OrderListBean newsBean) {
        mNewsBean = newsBean;
    }

    public boolean isShowEmpty() {
        return showEmpty;
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }


    public OrderListBean mNewsBean;

    public boolean showEmpty;

    public static final int ITEM_TOP = 0;
    public static final int ITEM_MIDDLE = 1;
    public static final int ITEM_BOTTOM = 2;

    public static final int ITEM_NO_DATA = 3;

    public static final int ITEM_LIKE_VIEW = 4;

    public static final int ITEM_NO_DATA_SHOW_LIKE = 5;

    /**
     * newsBean is stored without a null check, so getNewsBean may return null.
     */
    public OrderMultiItem(int itemType, OrderListBean newsBean) {
        super(itemType);
        mNewsBean = newsBean;

    }

    /**
     * This only delegates to the superclass and leaves mNewsBean and showEmpty unchanged.
     */
    @Override
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }
}
