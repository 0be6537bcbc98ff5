/*
 * A Serializable holder for a goods item's purchase notes, usable time and the shops attached to
 * it, each shop with a name, address, phone and coordinates. Every field is public and has only a
 * getter.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import java.io.Serializable;
import java.util.List;

public class CheckSpuInfo implements Serializable {
    public String purchaseNotes;
    /**
     * getShops returns this same list and may return null, so callers must check before iterating.
     */
    public List<CheckSpuInfo.ShopsBean> shops;
    public String usableTime;

    public String getPurchaseNotes() {
        return purchaseNotes;
    }

    public List<CheckSpuInfo.ShopsBean> getShops() {
        return shops;
    }

    public String getUsableTime() {
        return usableTime;
    }

    public static class ShopsBean implements Serializable {
        public String shopName;
        public String shopAddress;
        public String shopPhone;
        /**
         * Coordinates are strings, so any map or distance use has to parse them and handle
         * unparsable values.
         */
        public String latitude;
        public String longitude;

        public String getShopName() {
            return shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

    }
}
