/*
 * One row waiting for a comment: order line number, product id, variant code, picture address and
 * title, read through getters. Extending MultiItemEntity lets it sit in a multi-type list, with
 * its row kind given by the int constructor.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * A bought product still waiting for its comment: order line, product, picture and title.
 */
public class CommentBean extends MultiItemEntity {

    /**
     * The no-argument form leaves the item type at the MultiItemEntity default.
     */
    public CommentBean() {
    }

    public CommentBean(int itemType) {
        super(itemType);
    }

    public String orderSubNum;
    public String productId;
    public String productAttrCode;
    public String mainImagePath;
    public String title;

    public String getOrderSubNum() {
        return orderSubNum;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductAttrCode() {
        return productAttrCode;
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public String getTitle() {
        return title;
    }
}
