/*
 * Holds the five values of an add-to-cart request, all set by its one constructor in the order
 * spuSid, attrCode, number, version, groupSid, then left as public, mutable fields.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart;

public class AddToShoppingcartPost {
    public String spuSid;
    public String attrCode;
    public int number, version;
    public String groupSid;

    public AddToShoppingcartPost(String spuSid, String attrCode, int number, int version, String groupSid) {
        this.spuSid = spuSid;
        this.attrCode = attrCode;
        this.number = number;
        this.version = version;
        this.groupSid = groupSid;
    }
}
