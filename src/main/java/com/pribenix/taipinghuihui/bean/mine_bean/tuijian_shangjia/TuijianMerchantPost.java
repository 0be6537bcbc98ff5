/*
 * Holds a merchant's name, type, contact and mobile; the empty constructor leaves all four null.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.tuijian_shangjia;

public class TuijianMerchantPost {
    public String contact;
    public String mobile;
    public String name;
    public String type;

    public TuijianMerchantPost() {
    }

    /**
     * Parameter order is name, type, contact, mobile, not the field order.
     */
    public TuijianMerchantPost(String name, String type, String contact, String mobile) {
        this.name = name;
        this.type = type;
        this.contact = contact;
        this.mobile = mobile;
    }
}
