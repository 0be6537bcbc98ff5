/*
 * Adds nothing to its superclass except a constructor forwarding the item type.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.quan;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

public class QuanMultiBean extends MultiItemEntity{

    /**
     * 设置父Bean
     *
     * @param itemType 父Bean类型
     */
    public QuanMultiBean(int itemType) {
        super(itemType);
    }
}
