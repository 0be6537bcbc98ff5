/*
 * One shop row for a list with several row types: extending MultiItemEntity lets it sit beside
 * other row types in one adapter. It carries the shop sid, logo path, full name and an onSale
 * value kept as a String.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.io.Serializable;

public class ShopBean extends MultiItemEntity implements Serializable {
    public String sid;
    public String logoPath;
    public String nameFull;
    public String onSale;

    public String getSid() {
        return sid;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getNameFull() {
        return nameFull;
    }

    public String getOnSale() {
        return onSale;
    }

}
