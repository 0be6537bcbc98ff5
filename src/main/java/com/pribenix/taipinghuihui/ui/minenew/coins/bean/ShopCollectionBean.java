/*
 * Holds one collected product's display data (id, title, image path, prices, discount and
 * limited-time purchase info) plus two row flags, check and canEdit. Only those two flags have
 * setters, but every field is public, so any of them can also be assigned directly.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;

/**
 * A product the user keeps in the shop collection.
 */
public class ShopCollectionBean extends MultiItemEntity {

    public ShopCollectionBean() {
    }

    /**
     * Hands itemType straight to the MultiItemEntity constructor; the no-argument constructor sets
     * no item type here.
     */
    public ShopCollectionBean(int itemType) {
        super(itemType);
    }

    public String sid;
    public String title;
    public String mainImagePath;
    public String sellingPrice;
    public String employeePrice;
    public String employeeDiscount;
    public LimitBuyInfo limitBuyInfo;
    /**
     * check and canEdit start false, as Java boolean fields do, and change only through their
     * setters or direct assignment.
     */
    public boolean check;
    public boolean canEdit;

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public LimitBuyInfo getLimitBuyInfo() {
        return limitBuyInfo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

}
