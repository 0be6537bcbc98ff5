/*
 * Single callback that hands a goods detail screen its list of bottom tab entries.
 */
package com.pribenix.taipinghuihui.ui.mall.view;

import com.pribenix.taipinghuihui.ui.mall.bean.DetailBottomTabBean;

import java.util.List;

/**
 * DES：商品详情tab页View
 */
public interface IDetailTabView {
    void setDetailTabDatas(List<DetailBottomTabBean> list);

}
