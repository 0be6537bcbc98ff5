/*
 * Wraps one SkuBean.DataBean option group as a list item. The bean constructor fixes the type to
 * ITEM_FORMAT (0). The type-only constructor accepts ITEM_NUM (1) or any other int and leaves
 * mNewsBean null until setNewsBean is called.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.goods_sku;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GoodsFormatMultiItem extends MultiItemEntity {
    public SkuBean.DataBean mNewsBean;

    public GoodsFormatMultiItem(@GoodsFormatMultiItem.MallItemType int type) {
        super(type);
    }
    public SkuBean.DataBean getNewsBean() {

        return mNewsBean;
    }

    @Override
    public void setItemType(int itemType) {
        // Only delegates to the superclass, so getNewsBean still needs a null check for items
        // built by type.
        super.setItemType(itemType);
    }

    public void setNewsBean(SkuBean.DataBean newsBean) {
        mNewsBean = newsBean;
    }
    public GoodsFormatMultiItem(SkuBean.DataBean newsBean) {
        super(ITEM_FORMAT);
        this.mNewsBean = newsBean;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MallItemType {
    }

    public static final int ITEM_FORMAT = 0;
    public static final int ITEM_NUM = 1;
}
