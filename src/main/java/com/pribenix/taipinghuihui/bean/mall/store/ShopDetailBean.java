/*
 * Shop details as public strings with getters: sid, shop name, logo and background image paths,
 * spu count and a license H5 path.
 */
package com.pribenix.taipinghuihui.bean.mall.store;

import java.io.Serializable;

public class ShopDetailBean implements Serializable {
    public java.lang.String shopBackgroundImagePath;
    public String sid;
    public String logoImagePath;
    public String shopName;
    /**
     * shopSpuNum is text, not a number, so parse it before using it as a count.
     */
    public String shopSpuNum;
    public String licenseH5Path;

    public java.lang.String getShopBackgroundImagePath() {
        return shopBackgroundImagePath;
    }

    public String getSid() {
        return sid;
    }

    public String getLogoImagePath() {
        return logoImagePath;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopSpuNum() {
        return shopSpuNum;
    }

    public String getLicenseH5Path() {
        return licenseH5Path;
    }

}
