/*
 * Pairs a score detail record with an item type, 0 for a title row and 1 for a content row, so one
 * list can mix both kinds.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.score;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MultiScoreBean extends MultiItemEntity {
    /**
     * 第一层：类型标题
     */
    public static final int ITEM_SCORE_TITLE = 0;
    /**
     * 第二层：类型内容
     */
    public static final int ITEM_SCORE_CONTENT = 1;

    public ScoreDetailListBean mNewsBean;

    /**
     * 设置实体bean
     *
     * @param newItemType 对应bean的标题or内容类型
     * @param mNewsBean   对应请求实体bean
     */
    public MultiScoreBean(@NewsItemType int newItemType, ScoreDetailListBean mNewsBean) {
        // The type goes to the superclass first, since a constructor must call super before
        // assigning fields.
        super(newItemType);
        this.mNewsBean = mNewsBean;
    }

    public ScoreDetailListBean getNewsBean() {
        return mNewsBean;
    }

    /**
     * Only delegates; the override exists to attach the annotation to the parameter.
     */
    @Override
    public void setItemType(@NewsItemType int itemType) {
        super.setItemType(itemType);
    }

    public void setNewsBean(ScoreDetailListBean mNewsBean) {
        this.mNewsBean = mNewsBean;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsItemType {

    }
}
