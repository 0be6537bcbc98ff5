/*
 * Pairs one OrderDetailListBean with an int view-type code for a multi-type list. The constructor
 * hands the code to MultiItemEntity and keeps the bean, which may be null. The annotation limits
 * codes to the thirteen constants 0 to 12, but only at lint time.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.order_detail;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderDetailMultiItem extends MultiItemEntity {

    @IntDef({ITEM_TOP, ITEM_MIDDLE_GOODS, ITEM_CARD_GOODS, ITEM_MIDDLE_CONTENT, ITEM_VIEW, ITEM_VIEW_NEW, ITEM_BOTTOM,ITEM_WULIU,ITEM_EXTRA,ITEM_LINE_WHITE,ITEM_SELF_PICK,ITEM_COUP_HEADER,ITEM_COUP_USED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MallItemType {
    }

    /**
     * The codes run 0 to 12 with no gaps or repeats, although they are declared out of numeric
     * order.
     */
    public static final int ITEM_MIDDLE_GOODS = 1; //中间实物商品
    public static final int ITEM_CARD_GOODS = 2;//中间卡券商品
    public static final int ITEM_MIDDLE_CONTENT = 3; //中间预计底部显示内容
    public static final int ITEM_TOP= 0; //上面内容
    public static final int ITEM_VIEW = 4;//间隔的view
    public static final int ITEM_VIEW_NEW = 6;
    public static final int ITEM_BOTTOM = 5;//底部布局
    public static final int ITEM_WULIU = 7;//物流信息
    public static final int ITEM_EXTRA = 8;//米果订单包含几种商品View
    public static final int ITEM_LINE_WHITE = 9;//通用的分割实心白线
    public static final int ITEM_SELF_PICK = 10;//自提信息
    public static final int ITEM_COUP_HEADER = 11;//优惠券顶部View
    public static final int ITEM_COUP_USED = 12;//优惠券已使用的View



    public OrderDetailListBean mNewsBean;


    public OrderDetailMultiItem(@MallItemType int itemType, @Nullable OrderDetailListBean newsBean) {
        super(itemType);
        mNewsBean = newsBean;
    }

    public OrderDetailListBean getNewsBean() {
        return mNewsBean;
    }

    @Override
    public void setItemType(@MallItemType int itemType) {
        super.setItemType(itemType);
    }

    public void setNewsBean(OrderDetailListBean newsBean) {
        mNewsBean = newsBean;
    }

}
