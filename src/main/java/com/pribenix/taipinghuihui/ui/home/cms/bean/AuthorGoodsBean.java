/*
 * List-row bean for one goods item, holding its image, title, two prices and a nested
 * PromoteRspBean. The itemType constructor sets the row's view type.
 */
package com.pribenix.taipinghuihui.ui.home.cms.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * A goods row recommended by an author or shown under an article.
 */
public class AuthorGoodsBean extends MultiItemEntity {

    public String mainImagePath;
    public String title;
    /**
     * Both prices are strings, so any arithmetic on them needs parsing first.
     */
    public String sellingPrice;
    public String employeePrice;
    public PromoteRspBean promoteRsp;
    public String sid;

    public AuthorGoodsBean() {
    }

    public AuthorGoodsBean(int itemType) {
        super(itemType);
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public PromoteRspBean getPromoteRsp() {
        return promoteRsp;
    }

    public String getSid() {
        return sid;
    }
}
