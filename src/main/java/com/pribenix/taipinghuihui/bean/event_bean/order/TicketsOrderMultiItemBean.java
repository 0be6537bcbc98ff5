/*
 * Wraps one TicketsOrderBean as a list row whose kind, one of four int constants from 0 to 3, is
 * handed to MultiItemEntity. The bean and the kind can both be replaced later through setNewsBean
 * and setItemType.
 */
package com.pribenix.taipinghuihui.bean.event_bean.order;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TicketsOrderMultiItemBean extends MultiItemEntity {

    /**
     * SOURCE retention drops this annotation at compile time, and it lists no allowed values, so
     * any int is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MallItemType {
    }

    public static final int ITEM_TOP = 0;

    public static final int ITEM_MIDDLE = 1;

    public static final int ITEM_BOTTOM = 2;

    public static final int ITEM_NO_DATA = 3;

    public TicketsOrderBean mNewsBean;

    public TicketsOrderMultiItemBean(@MallItemType int newsItemType, TicketsOrderBean NewsBean) {
        super(newsItemType);
        mNewsBean = NewsBean;
    }

    public TicketsOrderBean getNewsBean() {
        return mNewsBean;
    }


    @Override
    public void setItemType(@MallItemType int newsItemType) {
        super.setItemType(newsItemType);
    }

    public void setNewsBean(TicketsOrderBean newsBean) {
        mNewsBean = newsBean;
    }
}
