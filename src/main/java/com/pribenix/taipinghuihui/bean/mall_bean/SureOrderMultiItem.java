/*
 * Wraps one SureOrderListBean with an int item type, which is passed up to MultiItemEntity, so one
 * list can hold rows of different kinds. The three constants at the end are the type values
 * declared here.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SureOrderMultiItem extends MultiItemEntity {
    public SureOrderListBean mNewsBean;

    public SureOrderMultiItem(@SureOrderMultiItem.NewsItemType int type, SureOrderListBean newsBean) {
        super(type);
        this.mNewsBean = newsBean;
    }

    public SureOrderListBean getNewsBean() {
        return mNewsBean;
    }

    @Override
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }

    public void setNewsBean(SureOrderListBean newsBean) {
        mNewsBean = newsBean;
    }

    /**
     * SOURCE retention drops this marker at compile time, and it declares no members, so it does
     * not restrict which int is passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsItemType {}

    public static final int SURE_ORDER_TOP = 0;
    public static final int GOODS_MIDDLE = 1;
    public static final int OTHER_BOTTOM = 2;

}
