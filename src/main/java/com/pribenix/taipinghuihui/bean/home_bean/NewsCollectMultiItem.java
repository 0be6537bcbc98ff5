/*
 * Wraps an ArticleBean as a collection-list row whose kind is one of three constants, plus two UI
 * flags, canEdit and isCheck. Both flags start false and change only through their setters or
 * direct field writes.
 */
package com.pribenix.taipinghuihui.bean.home_bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 新闻的多重列表
 */
public class NewsCollectMultiItem extends MultiItemEntity {

    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsItemType {
    }

    /**
     * Kinds start at 1; no constant here uses 0.
     */
    public static final int ITEM_TYPE_NORMAL = 1;

    public static final int ITEM_TYPE_PHOTO_SET = 2;

    public static final int ITEM_NO_DATA = 3;

    public ArticleBean mNewsBean;

    /**
     * canEdit and isCheck are independent: setting canEdit false does not clear isCheck.
     */
    public boolean canEdit;
    public boolean isCheck;


    public NewsCollectMultiItem(@NewsItemType int newsItemType, ArticleBean NewsBean) {
        super(newsItemType);
        mNewsBean = NewsBean;
    }

    public ArticleBean getNewsBean() {
        return mNewsBean;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public void setItemType(@NewsItemType int newsItemType) {
        super.setItemType(newsItemType);
    }

    public void setNewsBean(ArticleBean newsBean) {
        mNewsBean = newsBean;
    }
}
