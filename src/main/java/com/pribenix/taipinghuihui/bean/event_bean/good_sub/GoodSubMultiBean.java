/*
 * Wraps one GoodSubBean as a list item. It tags the item with one of the four type constants
 * below, which are passed to MultiItemEntity.
 */
package com.pribenix.taipinghuihui.bean.event_bean.good_sub;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GoodSubMultiBean extends MultiItemEntity {

    public static final int ITEM_TOP = 0;
    public static final int ITEM_MIDDLE = 1;
    public static final int ITEM_BOTTOM = 2;
    public static final int ITEM_NO_DATA = 3;

    /**
     * Source retention, so this marker is not kept in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MallItemType {
    }

    public GoodSubBean mNewsBean;

    public GoodSubMultiBean(int itemType, GoodSubBean newsBean) {
        super(itemType);
        mNewsBean = newsBean;
    }

    public GoodSubBean getNewsBean() {
        return mNewsBean;
    }

    /**
     * Delegates to MultiItemEntity, so a caller can change the item type after construction.
     */
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }

    public void setNewsBean(GoodSubBean newsBean) {
        mNewsBean = newsBean;
    }
}
