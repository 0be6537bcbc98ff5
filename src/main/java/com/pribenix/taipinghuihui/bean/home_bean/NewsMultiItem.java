package com.pribenix.taipinghuihui.bean.home_bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * A news list row: a NewsBean with its row type.
 */
public class NewsMultiItem extends MultiItemEntity {

    public NewsBean newsBean;

    public NewsMultiItem() {
    }

    public NewsBean getNewsBean() {
        return newsBean;
    }

    public NewsMultiItem(int itemType, NewsBean newsBean) {
        super(itemType);
        this.newsBean = newsBean;
    }
}
