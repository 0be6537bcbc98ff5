/*
 * Holds one goods line of an order under approval: image, title, name, unit and regular price and
 * quantity, all as strings. It is Serializable, which lets it go into an Intent or Bundle; the
 * getters only read the public fields.
 */
package com.pribenix.taipinghuihui.ui.mall.order.bean;

import java.io.Serializable;

public class OrderApprovalSpuBean implements Serializable {
    public String imagePath;
    public String title;
    public String name;
    public String unitPrice;
    public String regularPrice;
    public String number;

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public String getNumber() {
        return number;
    }

}
