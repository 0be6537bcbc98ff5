/*
 * Wraps one MeetingBean as a list item. It tags the item with a title, content or no-data type,
 * which is passed to MultiItemEntity.
 */
package com.pribenix.taipinghuihui.bean.event_bean.meeting;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MeetingMultiBean extends MultiItemEntity {

    public MeetingBean mNewsBean;
    /**
     * These type constants start at 1, unlike GoodSubMultiBean, whose constants start at 0.
     */
    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 2;
    public static final int ITEM_NO_DATA = 3;


    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsItemType {
    }


    public MeetingMultiBean(int itemType, MeetingBean newsBean) {
        super(itemType);
        mNewsBean = newsBean;
    }

    public MeetingBean getNewsBean() {
        return mNewsBean;
    }

    /**
     * Delegates to MultiItemEntity, so the type can change after construction.
     */
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }

    public void setNewsBean(MeetingBean newsBean) {
        mNewsBean = newsBean;
    }
}
