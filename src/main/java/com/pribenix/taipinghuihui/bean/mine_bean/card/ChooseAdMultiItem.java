/*
 * Wraps one ChooseAdBean with an item type: ITEM_TYPE_SHUIJI (1) or ITEM_TYPE_SHANGHU (2). The
 * type goes to MultiItemEntity's constructor and setter, and the bean is kept in mNewsBean, which
 * setNewsBean replaces.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.card;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 选择广告的multiitem
 *
 */

public class ChooseAdMultiItem extends MultiItemEntity {
    public static final int ITEM_TYPE_SHUIJI = 1;//水机广告
    public static final int ITEM_TYPE_SHANGHU = 2;//商户广告
    //新闻item
    public ChooseAdBean mNewsBean;

    public ChooseAdMultiItem(int itemType, ChooseAdBean newsBean) {
        super(itemType);
        mNewsBean = newsBean;
    }

    public ChooseAdBean getNewsBean() {
        return mNewsBean;
    }

    /**
     * Only forwards to the superclass setter, so its behaviour is exactly MultiItemEntity's.
     */
    @Override
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }

    public void setNewsBean(ChooseAdBean newsBean) {
        mNewsBean = newsBean;
    }

    /**
     * Has no members and source retention, so it is dropped at compile time; nothing in this class
     * applies it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsItemType {

    }
}
