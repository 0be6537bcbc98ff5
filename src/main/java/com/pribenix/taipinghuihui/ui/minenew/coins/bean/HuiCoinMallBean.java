/*
 * A multi-type list row for a mall product: title, image address, price and benefit number as
 * text, and an isShowRight flag, all read-only.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * A product in the points mall.
 */
public class HuiCoinMallBean extends MultiItemEntity {

    public HuiCoinMallBean() {
    }

    public HuiCoinMallBean(int itemType) {
        super(itemType);
    }

    public String title;
    public String mainImagePath;
    public String regularPrice;
    public String benefitNumber;
    /**
     * isShowRight defaults false and has no setter, so only a direct field write turns it on.
     */
    public boolean isShowRight;

    public String getTitle() {
        return title;
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public String getBenefitNumber() {
        return benefitNumber;
    }

    public boolean isShowRight() {
        return isShowRight;
    }

}
