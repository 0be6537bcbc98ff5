/*
 * Carries a code, a message and a list of product entries. Each entry holds a name, logo,
 * description, price and sold count as text, and two link addresses, one for details and one for
 * the shop.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean;

import java.util.List;

/**
 * Products recommended on the personal page.
 */
public class TuiJianBean {

    public int code;
    public String message;
    public List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        public String name;
        public String logo;
        public String description;
        /**
         * Price and sold count are strings, so formatting is left to display code and any
         * arithmetic needs parsing.
         */
        public String referencePrice;
        public String soldCount;
        public String detailsUrl;
        public String shopUrl;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getDescription() {
            return description;
        }

        public String getReferencePrice() {
            return referencePrice;
        }

        public String getSoldCount() {
            return soldCount;
        }

        public String getDetailsUrl() {
            return detailsUrl;
        }

        public String getShopUrl() {
            return shopUrl;
        }

    }

}
