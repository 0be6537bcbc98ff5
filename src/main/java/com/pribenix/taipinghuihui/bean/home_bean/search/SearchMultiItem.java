/*
 * Wraps a SearchBean with one of seven row-type constants so a multi-type list can pick a layout
 * per row. The bean may be null, because the constructor accepts null.
 */
package com.pribenix.taipinghuihui.bean.home_bean.search;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SearchMultiItem extends MultiItemEntity {

    public static final int ITEM_HISTORY_TITLE = 0; //历史搜索标题
    public static final int ITEM_HISTORY = 1;       //历史搜索
    public static final int ITEM_AUTHOR = 2;        //作者
    public static final int ITEM_ARTICLE_TITLE = 3; //资讯文章标题
    public static final int ITEM_DATU = 4;          //大图模式
    public static final int ITEM_XIAOTU = 5;        //小图模式
    public static final int ITEM_NO_SEARCH = 6;     //没有搜索结果为空

    /**
     * SOURCE retention means this check exists only for compile-time lint on annotated arguments;
     * at runtime any int is accepted.
     */
    @IntDef({ITEM_HISTORY_TITLE, ITEM_HISTORY, ITEM_AUTHOR, ITEM_ARTICLE_TITLE,
            ITEM_DATU, ITEM_XIAOTU})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsItemType {
    }

    /**
     * May be null, so callers of getNewsBean must check before reading fields.
     */
    public SearchBean mNewsBean;

    public SearchMultiItem(@NewsItemType int itemType, @Nullable SearchBean newsBean) {
        super(itemType);
        this.mNewsBean = newsBean;
    }

    /**
     * Overridden only to attach the NewsItemType check to callers; the superclass does the work.
     */
    @Override
    public void setItemType(@NewsItemType int itemType) {
        super.setItemType(itemType);
    }

    public SearchBean getNewsBean() {
        return mNewsBean;
    }

    public void setNewsBean(SearchBean newsBean) {
        mNewsBean = newsBean;
    }
}
