/*
 * Article entry whose only state is the item type it passes to DoubleItemEntity's constructor.
 */
package com.pribenix.taipinghuihui.ui.home.cms.bean;

import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

public class ArticleBean extends DoubleItemEntity {
    public ArticleBean(final int itemType) {
        super(itemType);
    }
}
