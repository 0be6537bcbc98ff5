/*
 * Holds a name and content pair as a list item whose type is fixed when constructed.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.quan;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * ----------------------------------备注---------------------------------------------------
 * 1.设置父条目类型
 * -----------------------------------------------------------------------------------------
 */

public class HuoDongMultiBean extends MultiItemEntity {
    public String name;
    public String content;

    /**
     * 设置父Bean
     *
     * @param itemType 父Bean类型
     */
    public HuoDongMultiBean(int itemType) {
        // The type goes straight to the superclass; this class keeps no copy of it.
        super(itemType);
    }
}
