/*
 * Wraps a NewsDetailBean as a detail-list row and passes its kind, one of nine constants from 0 to
 * 8, to MultiItemEntity. This wrapper's kind and the wrapped bean's own item type are separate
 * values, and nothing here keeps them in step.
 */
package com.pribenix.taipinghuihui.bean.home_bean.news_detail;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 新闻的多重列表
 */
public class NewsDetailMultiItem extends MultiItemEntity {

    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsItemType {
    }

    public static final int ITEM_AD = 0;

    public static final int ITEM_WEB = 1;

    public static final int ITEM_ZAN = 2;

    public static final int ITEM_XIANGGUAN_HEADER = 3;

    public static final int ITEM_XIANGGUAN_CONTENT = 4;

    public static final int ITEM_AUTHOR= 5;

    public static final int ITEM_XIAOTU= 6;

    /**
     * 7 is ITEM_DATU here but ITEM_TOPIC in NewsDetailBean; the numbers match, the names differ.
     */
    public static final int ITEM_DATU= 7;

    public static final int ITEM_TITLE= 8;

    public NewsDetailBean mNewsDetailBean;

    public NewsDetailMultiItem(@NewsItemType int newsItemType, NewsDetailBean NewsBean) {
        super(newsItemType);
        mNewsDetailBean = NewsBean;
    }

    public NewsDetailBean getNewsDetailBean() {
        return mNewsDetailBean;
    }

    @Override
    public void setItemType(@NewsItemType int newsItemType) {
        super.setItemType(newsItemType);
    }

    public void setNewsDetailBean(NewsDetailBean newsBean) {
        mNewsDetailBean = newsBean;
    }
}
