/*
 * Wraps a SpuDictVOSBean as a list item whose int type is passed to MultiItemEntity. The bean
 * constructor always uses ITEM_FORMAT (0). The type-only constructor leaves vosBean null until
 * setVosBean is called, so callers of getVosBean must handle null.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.goods_sku;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GoodsFormatMultiEntity extends MultiItemEntity {
    public SpuDictVOSBean vosBean;

    public GoodsFormatMultiEntity(@GoodsFormatMultiEntity.MallItemType int type) {
        super(type);
    }
    public SpuDictVOSBean getVosBean() {

        return vosBean;
    }

    @Override
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }

    public void setVosBean(SpuDictVOSBean vosBean) {
        this.vosBean = vosBean;
    }
    public GoodsFormatMultiEntity(SpuDictVOSBean vosBean) {
        super(ITEM_FORMAT);
        this.vosBean = vosBean;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MallItemType {
    }

    public static final int ITEM_FORMAT = 0;
    public static final int ITEM_NUM = 1;
}
