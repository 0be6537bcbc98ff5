/*
 * An order row for a multi-type list, holding the order number, product id, shop name, title and a
 * list of product picture addresses, all read-only through getters.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;
import java.util.List;

/**
 * An order whose shop service can be rated: shop, title, product pictures.
 */
public class CommentServiceBean extends MultiItemEntity {

    public CommentServiceBean() {
    }

    /**
     * The int constructor sets the row kind; the empty one leaves the MultiItemEntity default.
     */
    public CommentServiceBean(int itemType) {
        super(itemType);
    }

    public String orderNum;
    public String productId;
    public String shopName;
    public String title;
    public List<String> productPics;

    public String getOrderNum() {
        return orderNum;
    }

    public String getProductId() {
        return productId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getProductPics() {
        return productPics;
    }

}
