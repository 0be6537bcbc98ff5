/*
 * Wraps one home-page list row, passing its item type to MultiItemEntity at construction and
 * carrying whichever of a show window, that window's goods list, or a single banner the chosen
 * constructor sets; fields a constructor does not take stay null.
 */
package com.pribenix.taipinghuihui.bean.index;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;

import java.util.List;

/**
 * @Description: 首页图片和EXPG列表
 */
public class IndexMultiBean extends MultiItemEntity {

    /**
     * ITEM_GOODS is 1 and ITEM_PIC is 2, but no constructor checks that itemType is one of them,
     * so any int is accepted and paired with any payload.
     */
    public static final int ITEM_GOODS = 1;
    public static final int ITEM_PIC = 2;

    public IndexBeanRoot.ShowWindowBean windowAndBanner;
    public List<GoodsBean> goodsList;
    public HomePageBeanRoot.DataBean.AdvertisingBean singleBanner;


    public IndexMultiBean(int itemType) {
        super(itemType);
    }

    public IndexMultiBean(int itemType, HomePageBeanRoot.DataBean.AdvertisingBean singleBanner) {
        super(itemType);
        this.singleBanner = singleBanner;
    }

    public IndexMultiBean(int itemType, IndexBeanRoot.ShowWindowBean windowAndBanner) {
        super(itemType);
        this.windowAndBanner = windowAndBanner;
    }


    public IndexMultiBean(int itemType, IndexBeanRoot.ShowWindowBean windowAndBanner, List<GoodsBean> goodsList) {
        super(itemType);
        this.windowAndBanner = windowAndBanner;
        this.goodsList = goodsList;
    }

}
